/*
 * Routes a main-screen click by the type fixed at construction. A type of 0 goes through a storage
 * permission request that carries a scan launcher, and any other value opens the recycle bin.
 */
package app.click

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.RecycleBinActivity
import app.utils.applyPushLeftTransition

class MainNavClickListener(
    private val activity: MainActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // MainScanLauncher is handed to requestStoragePermission as the action to run, so the
            // scan starts from there and not here.
            0 -> activity.requestStoragePermission(MainScanLauncher(activity))
            else -> {
                ActivityUtils.startActivity(RecycleBinActivity::class.java)
                // Applied right after the start request so the push-left animation covers this
                // launch.
                applyPushLeftTransition(activity)
            }
        }
    }
}
