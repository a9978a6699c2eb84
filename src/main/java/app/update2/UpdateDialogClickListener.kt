package app.update2

import android.content.DialogInterface
import com.blankj.utilcode.util.AppUtils
import com.google.android.play.core.appupdate.do__2
import com.google.android.play.core.appupdate.for__2
import com.google.android.play.core.appupdate.new__2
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
            if (pendingInfo != null &&
                (pendingInfo.packageName.isNullOrEmpty() || pendingInfo.packageName == AppUtils.getAppPackageName())
            ) {
                activity.showProgressHud()
                FileViewUtils.updateLastActivityTime()

                val appUpdateManager = for__2.import__3(activity)
                val completeListener = UpdateCompleteListener(activity)

                appUpdateManager.if__4()
                    .addOnFailureListener(completeListener)
                    .addOnSuccessListener { result ->
                        val updateInfo = result as do__2

                        if (updateInfo.do__5 == 2 &&
                            updateInfo.do__5(new__2.for__4()) != null
                        ) {
                            appUpdateManager.do__5(updateInfo, activity)
                        }

                        activity.dismissProgressHud()
                    }
            } else {
                FileViewUtils.openLink(pendingInfo!!.packageName!!)
            }
        } else {
            fallbackAction.invoke()
        }

        if (dismissOnClick) {
            AppUpdateHelper.shouldRestart = true
        } else {
            di.dismiss()
        }
    }
}
