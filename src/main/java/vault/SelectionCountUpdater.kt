package vault


/**
 * Shows the selection count in the file selection view in the form "count/total".
 */
class SelectionCountUpdater(private val fragment: VaultFileSelectFragment) : (Int) -> Unit {

    override fun invoke(selectedCount: Int) {
        val totalCount = fragment.selectedFiles.size
        val label = "$selectedCount/$totalCount"
        fragment.binding.countText.text = label
    }
}
