/*
 * Hides and stops the fragment's loading animation, then has the hosting VaultListActivity remove
 * it; the cast throws if detached or hosted elsewhere.
 */
package vault

import android.view.View
import net.sollelor.app.ui.activity.vault.VaultListActivity

class HideLoadingAction(private val fragment: VaultFileSelectFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.loadingLayout.visibility = View.GONE
        fragment.binding.loadingAnimation.cancelAnimation()
        (fragment.activity as VaultListActivity).removeFragment(fragment)
    }
}
