/*
 * Runnable that updates search progress for one visited file. A match is appended to the
 * activity's list and adapter and counted. Every run also counts the file and rewrites the count
 * label with the match and total counts.
 */
package app.click

import app.scan.FileItem
import java.io.File
import net.sollelor.app.R
import net.sollelor.app.ui.activity.SearchByNameActivity

class SearchResultUpdater(
    private val added: Boolean,
    private val activity: SearchByNameActivity,
    private val file: File,
    private val name: String,
) : Runnable {
    override fun run() {
        if (added) {
            val list = activity.fileItems
            list.add(FileItem(file.absolutePath, name))
            // The inserted index is the last one, which matches the append just made. The adapter
            // must already be set, or this throws.
            activity.resultAdapter!!.notifyItemInserted(list.size - 1)
            activity.matchCount++
        }
        activity.totalCount++
        activity.binding.countView.text = String.format(activity.getString(R.string.currentPathText), activity.matchCount, activity.totalCount)
    }
}
