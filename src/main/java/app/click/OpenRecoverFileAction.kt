/*
 * Opens RecoverActivity for one scanned file after a 100 ms pause, and logs an analytics event
 * first. The file bean, its file type and its detected type go in as intent extras. Once the
 * activity has started, the slide transition is applied and the activity's ad loader is asked to
 * prepare an interstitial.
 */
package app.click

import android.content.Intent
import com.vungle.warren.utility.try__2
import kotlinx.coroutines.delay
import net.sollelor.app.db.ScanFileBean
import app.utils.applyPushLeftTransition
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.ScanFileListActivity
import net.sollelor.app.utils.AnalyticsLogger

class OpenRecoverFileAction(
    private val activity: ScanFileListActivity,
    private val bean: ScanFileBean,
    private val fileType: String
) {

    suspend operator fun invoke() {
        delay(100)
        AnalyticsLogger.logPairEvent(
            try__2.native__3(byteArrayOf(), byteArrayOf()),
            try__2.native__3(byteArrayOf(), byteArrayOf())
        )
        val intent = Intent(activity, RecoverActivity::class.java)
        intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), bean)
        intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), fileType)
        intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), bean.detectType)
        activity.startActivity(intent)
        applyPushLeftTransition(activity)
        // Nothing is loaded when the activity has no ad loader.
        activity.adLoader?.loadAd(activity)
    }
}
