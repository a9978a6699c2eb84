/*
 * Starts the vault screen through ActivityUtils rather than through the main activity, then
 * applies the push-left transition to the main activity.
 */
package app.click

import com.blankj.utilcode.util.ActivityUtils
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.vault.VaultMainActivity
import app.utils.applyPushLeftTransition

class OpenVaultAction(private val activity: MainActivity) : () -> Unit {
	override fun invoke() {
		ActivityUtils.startActivity(VaultMainActivity::class.java)
		applyPushLeftTransition(activity)
	}
}
