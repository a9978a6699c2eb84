/*
 * Adapts PermissionUtils' full callback to the main screen's callback. Each result is forwarded,
 * and on denial the user also sees either a dialog leading to the app's settings or a short toast.
 */
package net.sollelor.app.utils

import android.content.Context
import android.widget.Toast
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import app.dialog.MessageDialog
import net.sollelor.app.R
import net.sollelor.app.ui.activity.MainActivity

class PermissionCallback(context: Context, callback: MainActivity.PermissionCallback) : PermissionUtils.FullCallback {
    /**
     * The MainActivity callback is stored under PermissionUtils.SimpleCallback, so only onGranted
     * and onDenied are called on it.
     */
    val callback: PermissionUtils.SimpleCallback = callback
    val context = context

    override fun onGranted(permissionsGranted: MutableList<String>) {
        callback.onGranted()
    }

    override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
        callback.onDenied()
        // The dialog appears only when every permission in the group named by try__2.native__3 was
        // denied forever. Android no longer prompts for those, so the settings screen is the way
        // to grant them. Any other denial gets the toast.
        if (permissionsDeniedForever.isNotEmpty() &&
                permissionsDeniedForever.containsAll(PermissionConstants.getPermissions(
                        com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())).toList())) {
            // The first lambda opens this app's details page in system settings, and the second
            // does nothing.
            MessageDialog(context, context.getString(R.string.permission_requset), "",
                    context.getString(R.string.permission_storage_tips), context.getString(R.string.permission_settings),
                    { PermissionUtils.launchAppDetailsSettings() },
                    {}
            ).show()
        } else {
            Toast.makeText(context, R.string.permission_authorization_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
