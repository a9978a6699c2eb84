/*
 * Shows the fragment's loading layout and starts its animation when invoked as a no-argument
 * callback.
 */
package vault

import android.view.View

class ShowProgressAction(private val fragment: VaultFileSelectFragment) : () -> Unit {
	override fun invoke() {
		with(fragment.binding) {
			loadingLayout.visibility = View.VISIBLE
			loadingAnimation.playAnimation()
		}
	}
}
