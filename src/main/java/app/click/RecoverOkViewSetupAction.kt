package app.click

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat
import net.sollelor.app.ui.activity.RecoverOkActivity

class RecoverOkViewSetupAction(private val activity: RecoverOkActivity) : () -> Unit {
	override fun invoke() {
		activity.binding.constraintTwo.isEnabled = false
		activity.binding.textThree.text = activity.getString(2131820548)
		activity.binding.textThree.setTextColor(-0x1)

		val tintList = ContextCompat.getColorStateList(activity, 2131100324)
		activity.binding.imageTwo.imageTintList = tintList
		activity.binding.imageThree.imageTintList = ContextCompat.getColorStateList(activity, 2131100324)
		activity.binding.textThree.alpha = 0.5f
		activity.binding.imageTwo.alpha = 0.5f
		activity.binding.imageThree.alpha = 0.5f
		activity.binding.constraintTwo.background = ResourcesCompat.getDrawable(
			activity.resources,
			2131230865,
			null
		)
		activity.binding.textTwo.visibility = View.VISIBLE
	}
}
