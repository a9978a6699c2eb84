/*
 * Swaps RecoverOkActivity's third-step image for the fourth, fills the third-step text from
 * recover_step_text with an empty argument, then starts the supplied animator.
 */
package app.click

import android.animation.ObjectAnimator
import android.view.View
import net.sollelor.app.R
import net.sollelor.app.ui.activity.RecoverOkActivity

class RecoverOkReveal(private val animator: ObjectAnimator, private val activity: RecoverOkActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.imageThree.visibility = View.INVISIBLE
        activity.binding.textThree.text = activity.getString(R.string.recover_step_text, "")
        activity.binding.imageFour.visibility = View.VISIBLE
        animator.start()
    }
}
