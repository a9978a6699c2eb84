package net.sollelor.app.config

import android.Manifest

/** The runtime permissions the app asks for. */
object PermissionConfig {
    val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
