/*
 * Animator listener that acts only on repeats: each repeat marks the RecoverOkActivity as saved
 * and may start its Lottie animation.
 */
package app.click

import android.animation.Animator
import net.sollelor.app.ui.activity.RecoverOkActivity

class RecoverProgressAnimatorListener(private val activity: RecoverOkActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {
        activity.isSaved = true
        // isSaved is already true here, and the call happens again on each later repeat while
        // hasResult stays true.
        if (activity.hasResult) RecoverOkActivity.startLottieAnimation(activity)
    }
}
