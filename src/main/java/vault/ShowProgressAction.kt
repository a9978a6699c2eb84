package vault

import android.view.View
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView

class ShowProgressAction(private val fragment: VaultFileSelectFragment) : () -> Unit {
	override fun invoke() {
		with(fragment.binding) {
			(try__4 as RelativeLayout).visibility = View.VISIBLE
			(for__4 as LottieAnimationView).playAnimation()
		}
	}
}
