/*
 * Starts recovery for the files selected in the scan list. It hands the selection to
 * ScanResultHolder, opens RecoverOkActivity, then clears the selection and refreshes the list for
 * the current scan type.
 */
package app.click

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.vungle.warren.utility.try__2
import app.scan2.ScanResultHolder
import app.utils.applyPushLeftTransition
import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.ui.activity.ScanFileListActivity

class RecoverStartAction(
    private val context: ScanFileListActivity
) : () -> Unit {
    override fun invoke() {
        // Nothing happens if the activity is already finishing or destroyed.
        if (!ActivityUtils.isActivityAlive(context)) {
            return
        }
        try {
            // This runs before clearSelectedFiles. If any step in this block throws, the remaining
            // steps are skipped and nothing is reported.
            ScanResultHolder.replaceResults(context.selectedFiles)
            val intent = Intent(context, RecoverOkActivity::class.java)
            intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()))
            ActivityUtils.startActivity(intent)
            context.applyPushLeftTransition()
            context.clearSelectedFiles()
            context.binding.container.refreshAdapter(ScanFileListActivity.scanType)
        } catch (t: Throwable) {
            // Failures while starting the recovery screen are ignored
        }
    }
}
