/*
 * Runs as a task that reposts itself on the activity's handler, reading and changing the
 * activity's scale and maxProgress counters on each tick until it hands off to an ad or to the
 * main activity.
 */
package app.click

import android.view.View
import android.widget.ProgressBar
import com.blankj.utilcode.util.SPUtils
import com.vungle.warren.utility.StringCipher
import net.sollelor.app.ui.activity.SplashActivity
import ads.rewarded.AppOpenAdHelper
import java.util.Random

// Advances the splash progress bar until it is full, the time runs out or an ad is ready
class SplashProgressTask(private val activity: SplashActivity) : Runnable {
	override fun run() {
		if (activity.isFinishing) {
			return
		}

		// Each tick adds a step in [0.5, 1.5). For example, at 99.2 with a max of 100, a step of
		// 0.9 gives 100.1 and ends the loop.
		activity.scale += (Random().nextFloat() + 0.5).toFloat()
		// Counts down the remaining ticks, so the loop stops once this drops below zero even if
		// the bar is not full.
		activity.maxProgress -= 1.0

		if (activity.scale >= (activity.binding.viewTwo as ProgressBar).max || activity.maxProgress < 0.0 || AppOpenAdHelper.isAdAvailable()) {
			(activity.binding.viewTwo as ProgressBar).progress = (activity.binding.viewTwo as ProgressBar).max
			// The ad is shown only if a stored boolean flag, which defaults to true, allows it.
			// viewOne is hidden first.
			if (!activity.isFinishing && AppOpenAdHelper.isAdAvailable() && SPUtils.getInstance().getBoolean(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), true)) {
				activity.binding.viewOne.visibility = View.INVISIBLE
				AppOpenAdHelper.showAd(activity, SplashAdListener(activity))
			} else if (activity.hasTargetExtra()) {
				activity.openMainActivity()
			} else {
				activity.startMainDelayed(0L)
			}
		} else {
			(activity.binding.viewTwo as ProgressBar).progress = activity.scale.toInt()
			// Not done yet, so the same task is run again after splashDelay milliseconds.
			activity.handler.postDelayed(this, activity.splashDelay.toLong())
		}
	}
}
