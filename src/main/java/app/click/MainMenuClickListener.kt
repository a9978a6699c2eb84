/*
 * Handles the main screen's menu clicks: kinds 0 and 1 ask for storage permission and pass
 * MainSearchAction or MainScanStarter to run after it, and any other kind opens SettingActivity.
 */
package app.click

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.SettingActivity
import app.utils.applyPushLeftTransition

class MainMenuClickListener(@JvmField val activity: MainActivity, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) = when (kind) {
        0 -> activity.requestStoragePermission(MainSearchAction(activity))
        1 -> activity.requestStoragePermission(MainScanStarter(activity))
        else -> with(activity) {
            ActivityUtils.startActivity(SettingActivity::class.java)
            applyPushLeftTransition()
        }
    }
}
