/*
 * Waits briefly, logs an analytics pair event, then opens the recover screen for one scanned file
 * and starts loading the recover ad. The bean is sent as an intent extra, so ScanFileBean has to
 * be a type putExtra accepts, such as Parcelable or Serializable.
 */
package app.click

import android.content.Intent
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecentFileActivity
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.utils.AnalyticsLogger
import app.utils.applyPushLeftTransition

internal suspend fun openRecover(activity: RecentFileActivity, bean: ScanFileBean) {
    // Suspends, so this must be called from a coroutine; the 100 ms pause comes before any logging
    // or navigation.
    com.vungle.warren.utility.try__2.delay(100L)
    AnalyticsLogger.logPairEvent(
        com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()),
        com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
    )

    // Three extras in all: the bean plus two string key-value pairs.
    val intent = Intent(activity, RecoverActivity::class.java).apply {
        putExtra(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), bean)
        putExtra(
            com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()),
            com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
        )
        putExtra(
            com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()),
            com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
        )
    }
    activity.startActivity(intent)
    applyPushLeftTransition(activity)
    // The ad load begins only after the new screen is requested, and it uses the application
    // context rather than the activity.
    activity.recoverAdLoader.loadAd(activity.applicationContext)
}
