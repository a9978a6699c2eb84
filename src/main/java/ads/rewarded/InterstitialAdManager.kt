/*
 * Loads and shows a single interstitial ad at a time. loadAd stores the loaded ad and attaches a
 * FullScreenAdCallback, so later show and dismiss events reach the client callback. showAd stores
 * the dismiss action that callback will run, then either shows the ad or runs the action at once.
 * A load must finish before showAd can display anything.
 */
package ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ads.callback.AdCallback
import net.sollelor.app.RffrHelper

open class InterstitialAdManager {
    var interstitialAd: InterstitialAd? = null
    var isLoading = false
    /**
     * Set by showAd and invoked by FullScreenAdCallback when the ad closes or fails to show.
     */
    var dismissCallback: (() -> Unit)? = null

    @Synchronized
    fun loadAd(context: Context, adUnitId: String, callback: AdCallback?) {
        isLoading = true

        InterstitialAd.load(
            context, adUnitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(e: LoadAdError) {
                    isLoading = false
                    callback?.onAdFailedToLoad(e.message)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    isLoading = false

                    RffrHelper.handle(adUnitId,ad)

                    // The callback is attached at load time, before any show, so every show of
                    // this ad reports back through it.
                    interstitialAd!!.fullScreenContentCallback = FullScreenAdCallback(this@InterstitialAdManager, callback)

                    callback?.onAdLoaded()
                }
            },
        )
    }

    @Synchronized
    fun showAd(activity: Activity, isFeature: Boolean, dismissCallback: () -> Unit) {
        this.dismissCallback = dismissCallback

        // Shows only when an ad is loaded and the tracker allows an interstitial, or when
        // isFeature bypasses that check.
        if (interstitialAd != null && (FootprintTracker.canShowInterstitial() || isFeature)) {
            interstitialAd?.show(activity)
            // Cleared after showing, so each loaded ad is shown at most once and a new load is
            // needed for the next.
            interstitialAd = null
        } else {
            // With nothing shown, the dismiss action runs immediately so the caller is never left
            // waiting.
            dismissCallback()
        }
    }
}
