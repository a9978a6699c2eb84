package net.sollelor.app.config

import android.Manifest
import android.os.Build

/** The runtime permissions the app asks for on the running SDK. */
object PermissionConfig {
    // From SDK 30 the app works through all-files access (which Home requires before any scan), and from SDK 33 no
    // device grants these two: there is nothing more to ask for.
    val storagePermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) emptyArray() else arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
}
