/*
 * Click listener passing MainActivity.requestStoragePermission one of two actions, picked by the
 * constructor's type.
 */
package app.click

import android.view.View
import net.sollelor.app.ui.activity.MainActivity

class MainScanVaultClickListener(
    private val activity: MainActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only 0 selects MainToScanAction; every other value, negatives included, selects
        // OpenVaultAction.
        when (type) {
            0 -> activity.requestStoragePermission(MainToScanAction(activity))
            else -> activity.requestStoragePermission(OpenVaultAction(activity))
        }
    }
}
