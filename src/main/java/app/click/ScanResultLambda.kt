/*
 * Shows the activity's ad, if a loader exists, with a dispatch task for the chosen group; a null
 * group is ignored.
 */
package app.click

import app.scan.FileGroup
import task.ScanDispatchTask
import net.sollelor.app.ui.activity.ScanFileResultActivity

class ScanResultLambda(private val activity: ScanFileResultActivity) : (FileGroup?) -> Unit {
    override fun invoke(item: FileGroup?) {
        item?.let { activity.adLoader?.showAd(activity, ScanDispatchTask(1, activity, it)) }
    }
}
