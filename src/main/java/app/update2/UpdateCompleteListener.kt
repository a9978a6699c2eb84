package app.update2

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.FileViewUtils

/**
 * Listens for the remote config request.
 * On success, reads the update info stored under [AppUpdateHelper.configKey]; if its version code
 * is newer, starts [AppUpdateHelper.checkUpdate].
 * On failure, opens the link for this app's package name and closes the activity.
 */
class UpdateCompleteListener(val activity: BaseActivity) : OnCompleteListener<Void?>,
    OnFailureListener {

    override fun onComplete(task: Task<Void?>) {
        if (task.isSuccessful) {
            val configJson = com.google.android.play.core.appupdate.AppHelper.remoteConfig()
                .getConfigValue(AppUpdateHelper.configKey)
            if (configJson.isNotEmpty()) {
                try {
                    val info = GsonUtils.fromJson(configJson, AppUpdateHelper.UpdateInfo::class.java)
                    AppUpdateHelper.pendingInfo = info
                    if (info != null) {
                        val versionCode = info.versionCode
                        if (versionCode != null && versionCode > 23072101) {
                            AppUpdateHelper.checkUpdate(activity, AppUpdateHelper.pendingInfo!!)
                        }
                    }
                } catch (e: Throwable) {
                    // malformed update info is ignored
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        val appPackageName = AppUtils.getAppPackageName()
        FileViewUtils.openLink(appPackageName)
        activity.closePage()
    }
}
