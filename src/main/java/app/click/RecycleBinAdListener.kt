/*
 * Ad callback for the recycle bin screen. When an ad loads, it marks the screen's recycle
 * controller refreshed and records the activity's fully qualified class name with
 * FootprintTracker. Shown, clicked, dismissed and closed events do nothing.
 */
package app.click

import com.vungle.warren.utility.try__2
import ads.callback.AdCallback
import ads.rewarded.FootprintTracker
import net.sollelor.app.ui.activity.RecycleBinActivity

class RecycleBinAdListener(
    val activity: RecycleBinActivity
) : AdCallback {

    override fun onAdError(loadError: String) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
    }

    override fun onAdLoaded() {

        activity.recycleController.markRefreshed()

        val name = activity.javaClass.name
        try__2.native__3(byteArrayOf(), byteArrayOf())
        FootprintTracker.recordPageWithAd(name)
    }
    override fun onAdShown() {

    }
    override fun onAdClicked() {

    }
    override fun onAdDismissed() {

    }
    override fun onAdClosed() {

    }
}
