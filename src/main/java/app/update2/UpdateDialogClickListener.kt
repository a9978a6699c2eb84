/*
 * Handles a click on an update dialog button. When AppUpdateHelper.shouldRestart is set, it either
 * checks for an in-app update or opens the pending update's package name as a link. Otherwise it
 * runs fallbackAction.
 */
package app.update2

import android.content.DialogInterface
import com.blankj.utilcode.util.AppUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.UiHelper
import com.google.android.play.core.appupdate.AppUpdateOptions
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.FileViewUtils

class UpdateDialogClickListener(
    val fallbackAction: () -> Unit,
    val activity: BaseActivity,
    val dismissOnClick: Boolean
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        FileViewUtils.updateLastActivityTime()

        val pendingInfo = AppUpdateHelper.pendingInfo
        if (AppUpdateHelper.shouldRestart) {
            // The in-app check runs only when pending info exists and its package name is empty or
            // equals this app's; any other package name takes the else branch.
            if (pendingInfo != null &&
                (pendingInfo.packageName.isNullOrEmpty() || pendingInfo.packageName == AppUtils.getAppPackageName())
            ) {
                activity.showProgressHud()
                FileViewUtils.updateLastActivityTime()

                val appUpdateManager = UiHelper.createUpdateManager(activity)
                val completeListener = UpdateCompleteListener(activity)

                // Failures go to UpdateCompleteListener. The flow starts only if
                // updateAvailability() equals 2 and the default options are allowed, and the
                // success callback dismisses the progress HUD either way.
                appUpdateManager.getAppUpdateInfo()
                    .addOnFailureListener(completeListener)
                    .addOnSuccessListener { result ->
                        val updateInfo = result as AppUpdateInfo

                        if (updateInfo.updateAvailability() == 2 &&
                            updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions())
                        ) {
                            appUpdateManager.startUpdateFlow(updateInfo, activity)
                        }

                        activity.dismissProgressHud()
                    }
            } else {
                FileViewUtils.openLink(pendingInfo!!.packageName!!)
            }
        } else {
            fallbackAction.invoke()
        }

        // When dismissOnClick is true, the dialog is not dismissed here; only shouldRestart is
        // set.
        if (dismissOnClick) {
            AppUpdateHelper.shouldRestart = true
        } else {
            di.dismiss()
        }
    }
}
