/*
 * Stops the running animator, then hides imageFour and shows imageThree in its place, so the final
 * image stays still.
 */
package app.click

import android.animation.ObjectAnimator
import android.view.View
import net.sollelor.app.ui.activity.RecoverOkActivity

class RecoverAnimationDoneAction(
	private val animator: ObjectAnimator,
	private val activity: RecoverOkActivity
) : () -> Unit {
	override fun invoke() {
		animator.cancel()
		activity.binding.imageFour.visibility = View.INVISIBLE
		activity.binding.imageThree.visibility = View.VISIBLE
	}
}
