/*
 * Deselects one scanned file: it is removed through ViewFinder from the activity's selected list,
 * its flag is cleared, then the grid and count text are refreshed.
 */
package app.click

import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.ScanFileListActivity
import vault.ViewFinder

class ScanFileDeselectAction(private val activity: ScanFileListActivity) : (ScanFileBean) -> Unit {
    override fun invoke(bean: ScanFileBean) {
        ViewFinder.updateSelectedFiles(activity.selectedFiles, false, bean)
        bean.isSelected = false
        activity.gridAdapter?.notifyDataSetChanged()
        activity.updateCountText()
    }
}
