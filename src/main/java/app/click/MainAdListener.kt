/*
 * Ad callback for the main screen that acts only on load and failure events. On load it marks the
 * activity's native ad manager as refreshed and records the activity as a page that showed an ad.
 */
package app.click

import ads.rewarded.FootprintTracker
import ads.callback.AdCallback
import net.sollelor.app.ui.activity.MainActivity

class MainAdListener(
    private val activity: MainActivity,
) : AdCallback {
    override fun onAdStarted() {
    }

    override fun onAdFailed(error: String?) {
        com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
    }

    override fun onAdRewarded() {
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
    }

    override fun onAdLoaded() {
        activity.nativeManager.markRefreshed()
        // The activity's fully qualified class name is the page key recorded below.
        val pageKey = activity.javaClass.name
        com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
        FootprintTracker.recordPageWithAd(pageKey)
    }
}
