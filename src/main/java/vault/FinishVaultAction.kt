/*
 * Callable action that finishes the vault list activity, then applies a push-right exit
 * transition.
 */
package vault

import net.sollelor.app.ui.activity.vault.VaultListActivity
import app.utils.applyPushRightTransition

class FinishVaultAction(val activity: VaultListActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
        applyPushRightTransition(activity)
    }

}
