package app.click

import android.view.View
import com.google.android.play.core.appupdate.for__2
import com.vungle.warren.utility.try__2
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.utils.AnalyticsLogger

class MainClickListener(
    val activity: MainActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Ignores clicks that come within a second of the last accepted one
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - for__2.goto__3 >= 1000L) {
                    for__2.goto__3 = currentTimeMillis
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
