/*
 * Forwards full-screen events of a shown interstitial to the client callback and to the owning
 * manager. On dismiss or show failure, the manager's stored dismiss action runs, so the caller
 * resumes either way. A successful show also records an interstitial footprint.
 */
package ads.rewarded

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ads.callback.AdCallback
import net.sollelor.app.ad.FootprintType

class FullScreenAdCallback(
    val manager: InterstitialAdManager,
    val callback: AdCallback?,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.dismissCallback?.invoke()
        callback?.onAdDismissed()
    }

    /**
     * Here the client hears of the failure before the manager's dismiss action runs, the reverse
     * of the dismiss order above.
     */
    override fun onAdFailedToShowFullScreenContent(e: AdError) {
        callback?.onAdFailedToShow()
        manager.dismissCallback?.invoke()
    }

    override fun onAdShowedFullScreenContent() {
        callback?.onAdShowed()
        FootprintTracker.recordFootprint(
            FootprintType.INTERSITIAL_AD,
            com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
        )
    }
}
