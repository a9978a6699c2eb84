/*
 * Handles the full-screen events of an app open ad. On dismissal, it clears the manager's held ad
 * and showing flag, preloads a replacement, then notifies the optional listener.
 */
package app.ads.open

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import ads.callback.AdCallback
import net.sollelor.app.admobad.openad.AppOpenManager

class AppOpenAdCallback(val manager: AppOpenManager, val listener: AdCallback?) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AppOpenManager.isShowingAd = false

        /** Preload the next ad if only finish showing current ad  */
        manager.loadAd()
        listener?.onAdDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        listener?.onAdFailedToShow()
    }

    override fun onAdShowedFullScreenContent() {
        // This flag is shared through AppOpenManager rather than this instance, and dismissal
        // resets it.
        AppOpenManager.isShowingAd = true
        listener?.onAdShown()
    }
}
