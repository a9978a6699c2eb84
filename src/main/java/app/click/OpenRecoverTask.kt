/*
 * Extension on SearchByNameActivity that opens RecoverActivity for one scanned file after a 100 ms
 * pause, logging an analytics pair before the launch. As a suspend function it must be called from
 * a coroutine, and the delay suspends rather than blocks the thread.
 */
package app.click

import android.content.Intent
import com.vungle.warren.utility.StringDecoder
import kotlinx.coroutines.delay
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.SearchByNameActivity
import net.sollelor.app.utils.AnalyticsLogger
import app.utils.applyPushLeftTransition

suspend fun SearchByNameActivity.openRecover(scanFile: ScanFileBean){
    delay(100)

    AnalyticsLogger.logPairEvent(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
    startActivity(Intent(this, RecoverActivity::class.java).apply {
        // scanFile travels as an extra, so ScanFileBean must be Serializable or Parcelable to
        // match a putExtra overload.
        putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), scanFile)
        putExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        putExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    })
    // The transition is applied right after startActivity, and the interstitial is then loaded
    // with applicationContext rather than the activity.
    applyPushLeftTransition()
    interstitialLoader.loadAd(applicationContext)
}
