/*
 * Moves the splash screen onward after an app-open ad. A failure or skip leaves at once, a close
 * waits through SplashDelayCoroutine, and load, open and click events are ignored.
 */
package app.click

import ads.callback.AdCallback
import kotlinx.coroutines.launch
import net.sollelor.app.ui.activity.SplashActivity

class SplashAdListener(private val activity: SplashActivity) : AdCallback {
	override fun onAdLoaded() {
	}
	override fun onAdOpened() {
	}
	override fun onAdFailed(message: String) {
		if (activity.hasTargetExtra()) {
			activity.openMainActivity()
		} else {
			activity.startMainDelayed(0L)
		}
	}
	override fun onAdClicked() {
	}
	override fun onAdClosed() {
		activity.scope.launch {
			SplashDelayCoroutine(activity).run()
		}
	}
	override fun onAdSkipped() {
		if (activity.hasTargetExtra()) {
			activity.openMainActivity()
		} else {
			activity.startMainDelayed(0L)
		}
	}
}
