/*
 * Routes interstitial loads through the inherited loader while letting each caller supply its own
 * callback. requestAd stores the caller's callback, then passes one fixed forwarding callback to
 * loadAd, so every event reaches whichever callback was stored last.
 */
package ads.rewarded

import ads.callback.AdCallback
import config.AdConfig
import android.content.Context
import app.utils.logInfo
import com.vungle.warren.utility.try__2

object BaseAdLoader : InterstitialAdManager() {
    /**
     * Replaced on every requestAd call, even when no load starts, so events from a load already in
     * flight go to the newest caller.
     */
    private var callback: AdCallback? = null

    private val adCallback: AdCallback = object : AdCallback {
        override fun onAdFailedToLoad(error: String?) {
            callback?.onAdFailedToLoad(error)
        }

        override fun onAdLoaded() {
            callback?.onAdLoaded()
        }

        override fun onAdClicked() {
            callback?.onAdClicked()
        }

        override fun onAdDismissed() {
            // Dropping the ad on dismiss, close or show failure lets the next requestAd start a
            // fresh load.
            interstitialAd = null
            callback?.onAdDismissed()
        }

        override fun onAdClosed() {
            interstitialAd = null
            callback?.onAdClosed()
        }

        override fun onAdShowFailed() {
            interstitialAd = null
            callback?.onAdShowFailed()
        }
    }

    fun requestAd(context: Context, callback: AdCallback?) {
        BaseAdLoader.callback = callback
        val shouldLoad = synchronized(this) {
            !isLoading && interstitialAd == null
        }
        if (shouldLoad) {
            logInfo(
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                try__2.native__3(byteArrayOf(), byteArrayOf())
            )
            super.loadAd(context, AdConfig.interstitialAdUnitId, adCallback)
        } else {
            logInfo(
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                try__2.native__3(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
