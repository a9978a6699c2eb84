/*
 * Click handler for folder entries. It opens a folder only when filesByDirectory has a listing
 * under its path, then clears the selection and refreshes the selection state. Unknown paths are
 * ignored.
 */
package app.ui.unzip

import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.ArchiveEntry

class FolderResetHandler(private val activity: UnZipActivity) : (ArchiveEntry) -> Unit {
    override fun invoke(folder: ArchiveEntry) {
        val folderName = folder.path
        if (activity.filesByDirectory[folderName] != null) {
            activity.openDirectory(folderName)
            activity.selectedFiles.clear()
            activity.updateSelectionState()
        }
    }
}
