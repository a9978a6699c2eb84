/*
 * Handles two main-screen clicks chosen by mode. Mode 0 is debounced on the shared
 * UiHelper.lastClickTime, logs an event whose name comes from try__2.native__3 and shows the exit
 * dialog. Every other mode requests storage permission and passes StartScanLambda as the callback.
 */
package app.click

import android.view.View
import com.google.android.play.core.appupdate.UiHelper
import com.vungle.warren.utility.try__2
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.utils.AnalyticsLogger

class MainClickListener(
    val activity: MainActivity,
    val mode: Int
) : View.OnClickListener {

    /**
     * v is nullable here and is never read.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Ignores clicks that come within a second of the last accepted one
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - UiHelper.lastClickTime >= 1000L) {
                    UiHelper.lastClickTime = currentTimeMillis
                    AnalyticsLogger.logEvent(try__2.native__3(byteArrayOf(), byteArrayOf()))
                    activity.showExitDialog()
                }
            }
            else -> {
                activity.requestStoragePermission(
                    StartScanLambda(activity)
                )
            }
        }
    }
}
