/*
 * When an ad loads for FileProtectActivity, the listener marks the activity's refresh manager as
 * refreshed and records the activity's class name with FootprintTracker as a page with an ad.
 */
package app.click

import ads.AdLoadCallback
import ads.rewarded.FootprintTracker
import net.sollelor.app.ui.activity.FileProtectActivity

class FileProtectAdListener(val activity: FileProtectActivity) : AdLoadCallback() {
    override fun onAdLoaded() {
        activity.refreshManager.markRefreshed()

        val className = activity.javaClass.name
        com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
        FootprintTracker.recordPageWithAd(className)
    }
}
