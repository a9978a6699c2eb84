/*
 * Handles a checkbox toggle on a scanned file. The selection list is updated unless the limit is
 * reached, and then the count text and the selected-files container are refreshed. When the toggle
 * is refused, the bean and the checkbox are both reset to unchecked.
 */
package app.click

import android.widget.CompoundButton
import com.blankj.utilcode.util.ToastUtils
import vault.ViewFinder
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.ScanFileListActivity
import net.sollelor.app.R

class ScanFileSelectionHandler(private val activity: ScanFileListActivity) : (Boolean, ScanFileBean, CompoundButton) -> Unit {
	override fun invoke(isChecked: Boolean, bean: ScanFileBean, button: CompoundButton) {
		// Looked up before the selection changes, so -1 means the file was not selected before
		// this toggle.
		val currentIndex = activity.selectedFiles.indexOf(bean)

		var shouldUpdate = true
		val selected = activity.selectedFiles

		// At most 10 files can be selected at once
		if (isChecked && selected.size >= 10) {
			shouldUpdate = false
			ToastUtils.showShort(R.string.select_max_files)
		} else {
			ViewFinder.updateSelection(selected, isChecked, bean)
		}

		if (shouldUpdate) {
			activity.updateCountText()
			activity.binding.container.bindFiles(
				ScanFileListActivity.scanType,
				selected,
				currentIndex == -1,
				currentIndex,
				ScanFileDeselectAction(activity)
			)
		} else {
			bean.isSelected = false
			button.isChecked = false
		}
	}
}
