/*
 * Finishes the OpenAdActivity when the ad fails to load, is dismissed or finishes; close, click
 * and load events leave it open.
 */
package net.sollelor.app.ui.activity

import com.blankj.utilcode.util.ThreadUtils
import ads.callback.AdCallback

class OpenAdCallback(private val activity: OpenAdActivity) : AdCallback {
    override fun onAdFailedToLoad(msg: String) {
        activity.finish()
    }

    override fun onAdClosed() {}

    override fun onAdDismissed() {
        // On dismissal, finishing is posted to the UI thread after 50 ms instead of being called
        // directly.
        ThreadUtils.runOnUiThreadDelayed({ activity.finish() }, 50)
    }

    override fun onAdClicked() {}

    override fun onAdLoaded() {}

    override fun onAdFinished() {
        activity.finish()
    }
}
