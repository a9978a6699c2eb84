/*
 * Keeps one InterstitialAdManager for a single ad unit and reuses it until its ad has been shown.
 * loadAd keeps the current manager while it holds an unshown ad or is still loading, and otherwise
 * replaces it with a fresh one. showAd marks the ad as shown, which lets the next loadAd fetch a
 * new one.
 */
package app.click

import android.content.Context
import ads.rewarded.InterstitialAdManager
import net.sollelor.app.ui.BaseActivity

class InterstitialLoader(
    private val adUnitId: String
) {
    /**
     * Set by showAd; a loaded ad with this flag set counts as spent, so loadAd replaces it.
     */
    private var adShown: Boolean = false
    private var interstitialAd: InterstitialAdManager? = null

    fun loadAd(context: Context) {
        val currentManager = interstitialAd
        if (currentManager != null) {
            // The manager's state is read while holding the manager's own lock.
            val isLoaded = synchronized(currentManager) { currentManager.interstitialAd != null }
            if (isLoaded && !this.adShown) {
                return
            }
            val manager = interstitialAd!!
            if (synchronized(manager) { manager.isLoading }) {
                return
            }
        }
        this.adShown = false
        val newManager = InterstitialAdManager()
        interstitialAd = newManager
        newManager.loadAd(context, adUnitId, null)
    }

    fun showAd(activity: BaseActivity, runnable: Runnable) {
        // The !! throws if loadAd has never run, because the manager is still null. When no ad is
        // loaded the callback runs at once.
        val manager = interstitialAd!!
        if (synchronized(manager) { manager.interstitialAd != null }) {
            adShown = true
            interstitialAd!!.showAd(activity, false) {
                runnable.run()
            }
        } else {
            runnable.run()
        }
    }
}
