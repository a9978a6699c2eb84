package app.click

import android.content.Context
import ads.rewarded.InterstitialAdManager
import net.sollelor.app.ui.BaseActivity

class InterstitialLoader(
    private val adUnitId: String
) {
    private var isLoading: Boolean = false
    private var interstitialAd: InterstitialAdManager? = null

    fun loadAd(context: Context) {
        val currentManager = interstitialAd
        if (currentManager != null) {
            val isLoaded = synchronized(currentManager) { currentManager.interstitialAd != null }
            if (isLoaded && !this.isLoading) {
                return
            }
            val manager = interstitialAd!!
            if (synchronized(manager) { manager.isLoading }) {
                return
            }
        }
        this.isLoading = false
        val mAdManager = InterstitialAdManager()
        interstitialAd = mAdManager
        mAdManager.loadAd(context, adUnitId, null)
    }

    fun showAd(activity: BaseActivity, runnable: Runnable) {
        val manager = interstitialAd!!
        if (synchronized(manager) { manager.interstitialAd != null }) {
            isLoading = true
            interstitialAd!!.showAd(activity, false) {
                runnable.run()
            }
        } else {
            runnable.run()
        }
    }
}
