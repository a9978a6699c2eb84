package app.click

import app.adapter.FileItem
import app.adapter.ResultAdapter
import net.sollelor.app.ui.activity.RecentFileActivity

/** The recent-files list's row listener: a tap opens the file's detail. */
class ResultPresenter(private val activity: RecentFileActivity) : ResultAdapter.ResultListener {
    override fun onItemClick(item: FileItem) {
        RecentFileActivity.recoverSingleFile(activity, item)
    }

    // nothing in the app says what the row's more button does
    override fun onItemDelete(item: FileItem) {}
}
