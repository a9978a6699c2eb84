/*
 * Opens the scan-file screen from the main activity with one string extra, then applies the
 * push-left transition on the main activity. The main activity is not finished, so it stays on the
 * back stack.
 */
package app.click

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.vungle.warren.utility.try__2
import app.utils.applyPushLeftTransition
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.ScanFileActivity

class MainToScanAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, ScanFileActivity::class.java)
        intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()))
        ActivityUtils.startActivity(intent)
        activity.applyPushLeftTransition()
    }
}
