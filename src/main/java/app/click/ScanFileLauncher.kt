/*
 * A Runnable that, when run, opens the scanned file only if the list activity is still alive,
 * launching an OpenRecoverFileAction in that activity's scope.
 */
package app.click

import com.blankj.utilcode.util.ActivityUtils
import com.vungle.warren.utility.try__2
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.ScanFileListActivity

class ScanFileLauncher(val fileType: String, val scanFile: ScanFileBean, val activity: ScanFileListActivity) :
    Runnable {
    override fun run() {
        // If the activity is finished or destroyed, run does nothing.
        if (ActivityUtils.isActivityAlive(activity)) {
            try__2.launch(
                activity.scope
            ) { OpenRecoverFileAction(activity, scanFile, fileType)() }
        }
    }
}
