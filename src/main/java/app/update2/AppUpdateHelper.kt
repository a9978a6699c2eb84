/*
 * Prompts for an update from parsed update info. Info naming another package gets a dialog that
 * opens that package; otherwise Play's update info is fetched, and the dialog appears only for an
 * available, allowed update. Loading the object submits remote config settings, and
 * UpdateCompleteListener reads configKey and stores pendingInfo here.
 */
package app.update2

import app.config.ConfigCallable
import app.config.RemoteConfigSettings
import app.dialog.MessageDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import net.sollelor.app.R
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.FileViewUtils

/**
 * 检查更新：更新信息指定了其他包名时提示打开该包，否则检查Google Play提供的更新并显示更新弹窗
 */
public object AppUpdateHelper {

    /**
     * 从远程配置解析出的更新信息
     */
    @JvmField
    var pendingInfo: UpdateInfo? = null

    @JvmField
    var shouldRestart = false

    /**
     * 显示更新提示
     */
    @JvmStatic
    fun checkUpdate(activity: BaseActivity, info: UpdateInfo) {
        // Only updateType 1 marks a forced update; null or any other value gives an optional
        // prompt.
        val isForceUpdate = @Suppress("SpellCheckingInspection") info.updateType == 1
        val remoteAppId = info.packageName
        // A null or empty packageName, or one equal to this app's package, falls through to the
        // Play check; a different package makes the dialog's action open it.
        if (!remoteAppId.isNullOrEmpty() && remoteAppId != AppUtils.getAppPackageName()) {
            showDialog({ FileViewUtils.openLink(remoteAppId) }, activity, isForceUpdate)
        } else {
            // 检查Google Play是否已提供更新
            val manager = com.google.android.play.core.appupdate.UiHelper.createUpdateManager(activity)
            val task: Task<com.google.android.play.core.appupdate.AppUpdateInfo> = manager.getAppUpdateInfo()
            task.addOnFailureListener(UpdateFailureListener(activity, isForceUpdate))
                .addOnSuccessListener(SuccessCallbackObserver { updateInfo -> updateInfo as com.google.android.play.core.appupdate.AppUpdateInfo
                    // Any other availability, or a disallowed update type, shows no dialog.
                    if (updateInfo.updateAvailability() == 2
                        && updateInfo.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions())
                    ) {
                        showDialog(InstallUpdateAction(manager, updateInfo, activity), activity, isForceUpdate)
                    }
                })
        }
    }

    @JvmStatic
    fun showDialog(fallbackAction: () -> Unit, activity: BaseActivity, isForced: Boolean) {
        // Returns without showing anything when the activity is no longer alive.
        if (!ActivityUtils.isActivityAlive(activity)) return

        // A forced prompt labels the negative button as closing the app instead of cancel.
        val negativeText = activity.getString(if (isForced) R.string.btn_close_app else R.string.cancel)
        val msgTitle = activity.getString(R.string.update_app)
        val posText = activity.getString(R.string.update_to_new_version)

        val alertDialog = MessageDialog(
            activity, msgTitle, null, posText, negativeText,
            UpdateDialogClickListener(fallbackAction, activity, isForced), NegativeClickListener(isForced),
            false
        )
        alertDialog.show()
    }

    data class UpdateInfo(val updateType: Int? = null,
                          val versionCode: Int? = null,
                          val packageName: String? = null
        )

    @JvmField
    val configKey: String = com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())

    /**
     * Runs once, on first access to the object such as reading configKey: the builder is
     * configured before the settings are built, then ConfigCallable runs on the remote config's
     * executor.
     */
    init {
        val builder = RemoteConfigSettings.Builder()
        UpdateConfigInitializer(builder)
        val settings = RemoteConfigSettings(builder)
        val config = com.google.android.play.core.appupdate.AppHelper.remoteConfig()
        Tasks.call(config.executor, ConfigCallable(config, settings))
    }

    private object UpdateConfigInitializer : (RemoteConfigSettings.Builder) -> Unit {
        override fun invoke(it: RemoteConfigSettings.Builder) {
            it.reset()
            it.fetchTimeout = 10L
        }
    }

    object RestartAppAction : () -> Unit {
        override fun invoke() {
            FileViewUtils.openLink(AppUtils.getAppPackageName())
        }
    }
}
