/*
 * Click listener passing MainActivity.requestStoragePermission one of two actions, picked by the
 * constructor's type.
 */
package app.click

import android.view.View
import net.sollelor.app.ui.activity.MainActivity

class MainScanRecentClickListener(
    private val activity: MainActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only 0 selects OpenScanFileLambda; every other value, negatives included, selects
        // OpenRecentFilesAction.
        when (type) {
            0 -> activity.requestStoragePermission(OpenScanFileLambda(activity))
            else -> activity.requestStoragePermission(OpenRecentFilesAction(activity))
        }
    }
}
