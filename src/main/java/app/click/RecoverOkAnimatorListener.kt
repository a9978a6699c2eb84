/*
 * Switches RecoverOkActivity from its animation to the summary view once the animation ends, after
 * a 100 ms pause on the activity's scope. It hides the animation frame, turns the status bar
 * yellow with light icons, and shows a summary with the number of scanned files. It then loads a
 * banner ad into frameTwo. Start, cancel and repeat events do nothing here.
 */
package app.click

import android.animation.Animator
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.sollelor.app.R
import net.sollelor.app.ad.GlobalBannerAd
import config.AdConfig
import net.sollelor.app.ui.activity.RecoverOkActivity

class RecoverOkAnimatorListener(
    private val activity: RecoverOkActivity
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.scope.launch {
            delay(100)
            activity.binding.frameThree.visibility = android.view.View.GONE
            ImmersionBar.with(activity)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.selector_yellow)
                .init()
            activity.binding.constraintOne.visibility = android.view.View.VISIBLE
            activity.binding.textOne.text = activity.getString(R.string.scan_succ, activity.scannedFiles.size)
            // Each end event creates a new banner and drops the reference to any earlier one.
            activity.bannerAd = GlobalBannerAd(activity)
            activity.bannerAd!!.loadBanner(
                AdConfig.bannerUnitId,
                activity.binding.frameTwo
            )
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
