package app.ui.unzip

import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.ArchiveEntry

/**
 * Check-box handler that adds or removes an entry without duplicates. It then syncs the select-all
 * box.
 */
class SelectionHandler(private val activity: UnZipActivity) : (ArchiveEntry, Boolean) -> Unit {
    override fun invoke(file: ArchiveEntry, isChecked: Boolean) {
        if (isChecked) {
            if (!activity.selectedFiles.contains(file)) {
                activity.selectedFiles.add(file)
            }
        } else {
            if (activity.selectedFiles.contains(file)) {
                activity.selectedFiles.remove(file)
            }
        }
        val filesOfCurDir = activity.filesByDirectory[activity.currentDirectory]
        val all = if (filesOfCurDir != null) {
            val entryList = filesOfCurDir.filter { !it.isFolder }
            // Compares counts only. For example, three files and one folder with three selected
            // gives true.
            activity.selectedFiles.size == entryList.size
        } else false
        activity.binding.checkBox.isChecked = all
        activity.updateSelectionState()
    }
}
