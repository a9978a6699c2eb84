/*
 * A zero-argument action that, when invoked, passes the captured update info and activity to the
 * update manager to start its update flow.
 */
package app.update2

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import net.sollelor.app.ui.BaseActivity

class InstallUpdateAction(
    val updateManager: AppUpdateManager,
    val updateInfo: AppUpdateInfo,
    val activity: BaseActivity
) : () -> Unit {

    override fun invoke() {
        updateManager.startUpdateFlow(updateInfo, activity)
    }
}
