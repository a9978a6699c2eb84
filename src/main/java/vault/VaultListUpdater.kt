package vault

import net.sollelor.app.R
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.activity.vault.VaultMainActivity

/**
 * Replaces the activity's vault file list with the loaded files, shows the
 * number of files of each type and sets the text that depends on whether
 * the vault holds any files.
 */
class VaultListUpdater(private val activity: VaultMainActivity) : (List<VaultFileBean>) -> Unit {

    override fun invoke(loadedFiles: List<VaultFileBean>) {
        activity.vaultFiles.clear()
        activity.vaultFiles.addAll(loadedFiles)

        try {
            val totalFiles = activity.vaultFiles

            // Count files by type
            val imageCount = totalFiles.filter { it.type == 1 }.size
            val videoCount = totalFiles.filter { it.type == 2 }.size
            val audioCount = totalFiles.filter { it.type == 3 }.size
            val otherCount = totalFiles.filter { it.type == 4 }.size

            // Update the per-type counts
            activity.binding.itemThree.setCount(imageCount)
            activity.binding.itemFour.setCount(videoCount)
            activity.binding.itemOne.setCount(audioCount)
            activity.binding.itemTwo.setCount(otherCount)

            // Update title based on whether vault has files
            if (imageCount == 0 && videoCount == 0 && audioCount == 0 && otherCount == 0) {
                activity.binding.titleText.setText(R.string.vault_empty_title)
            } else {
                activity.binding.titleText.setText(R.string.vault_title)
            }
        } catch (e: Exception) {
            // Failures while updating the views are ignored
        }
    }
}
