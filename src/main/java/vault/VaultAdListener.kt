package vault

import ads.AdLoadCallback
import ads.rewarded.FootprintTracker
import net.sollelor.app.ui.activity.vault.VaultMainActivity

/**
 * Listens for ad load events in the vault main activity.
 * When an ad has loaded, it notifies the activity's controller and
 * records the activity's class name.
 */
class VaultAdListener(private val activity: VaultMainActivity) : AdLoadCallback() {

    override fun onAdLoaded() {
        activity.controller.markRefreshed()
        FootprintTracker.recordPageWithAd(activity.javaClass.name)
    }
}
