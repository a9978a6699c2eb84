package vault

import net.sollelor.app.ui.activity.vault.VaultListActivity
import utils.Transitions

class FinishVaultAction(val activity: VaultListActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
        Transitions.overridePushRightTransition(activity)
    }

}
