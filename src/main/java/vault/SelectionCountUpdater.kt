package vault


/**
 * Shows the selection count in the file selection view in the form "count/total".
 */
class SelectionCountUpdater(private val state: VaultFileSelectFragment) : (Int) -> Unit {

    override fun invoke(selectedCount: Int) {
        val totalCount = state.selectedFiles.size
        val label = "$selectedCount/$totalCount"
        state.binding.countText.text = label
    }
}
