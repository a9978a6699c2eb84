package com.bumptech.glide.manager

import android.app.Activity
import com.blankj.utilcode.util.PermissionUtils

/** Runs [onGranted] once the given runtime permissions are held, asking for them when they are not. */
object PermissionHelper {
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, onGranted: () -> Unit) {
        if (PermissionUtils.isGranted(*permissions)) {
            onGranted()
            return
        }
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() = onGranted()
            override fun onDenied() {}
        }).request()
    }
}
