/*
 * Callback that opens the scan screen with one string extra, then applies the push-left
 * transition.
 */
package app.click

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.ScanFileActivity
import app.utils.applyPushLeftTransition

internal class StartScanLambda(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, ScanFileActivity::class.java).apply {
            putExtra(
                com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()),
                com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
            )
        }
        // Launched through ActivityUtils rather than activity.startActivity, while the transition
        // still uses the held MainActivity.
        ActivityUtils.startActivity(intent)
        applyPushLeftTransition(activity)
    }
}
