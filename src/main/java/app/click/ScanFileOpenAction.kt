/*
 * Opens a scanned file from the list, choosing among three outcomes by the scan type stored on
 * ScanFileListActivity and the interstitial check. Each earlier branch returns, so at most one of
 * them runs per call.
 */
package app.click

import ads.rewarded.FootprintTracker
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.vungle.warren.utility.try__2
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.ScanFileListActivity
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.AnalyticsLogger
import app.utils.applyPushLeftTransition

class ScanFileOpenAction(private val activity: ScanFileListActivity) : (ScanFileBean) -> Unit {
    override fun invoke(bean: ScanFileBean) {
        // scanType is read from the class, not from this activity instance, so it holds whatever
        // value was last assigned there.
        val type = ScanFileListActivity.scanType
        if (type == try__2.native__3(byteArrayOf(), byteArrayOf())) {
            val intent = Intent(activity, UnZipActivity::class.java)
            intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), bean)
            ActivityUtils.startActivity(intent)
            applyPushLeftTransition(activity)
            return
        }
        // When an interstitial may be shown, launching is handed to ScanFileLauncher with the same
        // type and bean, and the direct start below is skipped.
        if (FootprintTracker.canShowInterstitial()) {
            activity.adLoader?.showAd(activity, ScanFileLauncher(type, bean, activity))
            return
        }
        AnalyticsLogger.logPairEvent(try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()))
        // The recover screen receives the bean, the scan type and the bean's detectType as three
        // extras.
        val intent = Intent(activity, RecoverActivity::class.java)
        intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), bean)
        intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), type)
        intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), bean.detectType)
        activity.startActivity(intent)
        applyPushLeftTransition(activity)
    }
}
