/*
 * Puts the recover-done screen into its finished, inactive state: the action area is disabled, the
 * label shows the done text in white, and the two icons are tinted with the status bar color and
 * dimmed to half opacity along with the label.
 */
package app.click

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat
import net.sollelor.app.ui.activity.RecoverOkActivity
import android.graphics.Color
import net.sollelor.app.R

class RecoverOkViewSetupAction(private val activity: RecoverOkActivity) : () -> Unit {
	override fun invoke() {
		// Turning off isEnabled stops constraintTwo from reacting to taps; the disabled background
		// set below only changes how it looks.
		activity.binding.constraintTwo.isEnabled = false
		activity.binding.textThree.text = activity.getString(R.string.recover_ok_done)
		activity.binding.textThree.setTextColor(Color.WHITE)

		activity.binding.imageTwo.imageTintList = ContextCompat.getColorStateList(activity, R.color.status_bar_color)
		activity.binding.imageThree.imageTintList = ContextCompat.getColorStateList(activity, R.color.status_bar_color)
		activity.binding.textThree.alpha = 0.5f
		activity.binding.imageTwo.alpha = 0.5f
		activity.binding.imageThree.alpha = 0.5f
		activity.binding.constraintTwo.background = ResourcesCompat.getDrawable(
			activity.resources,
			R.drawable.bg_action_disabled,
			null
		)
		activity.binding.textTwo.visibility = View.VISIBLE
	}
}
