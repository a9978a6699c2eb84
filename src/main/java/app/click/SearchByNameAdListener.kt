/*
 * Ad callback for the name-search screen that acts only when an ad loads: it marks the refresh
 * manager refreshed and records this activity class as a page with an ad.
 */
package app.click

import ads.callback.AdCallback
import net.sollelor.app.ui.activity.SearchByNameActivity
import ads.rewarded.FootprintTracker

class SearchByNameAdListener(private val activity: SearchByNameActivity) : AdCallback {

    override fun onAdImpression() {}

    override fun onAdLoaded() {
        activity.refreshManager.markRefreshed()
        FootprintTracker.recordPageWithAd(activity.javaClass.name)
    }

    override fun onAdFailedToLoad(error: String) {}

    override fun onAdClosed() {}

    override fun onAdClicked() {}

    override fun onAdOpened() {}
}
