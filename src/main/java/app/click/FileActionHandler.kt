package app.click

import app.adapter.FileListAdapter
import app.scan.FileItem
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.SearchByNameActivity
import task.ScanDispatchTask

/** The search results' listener: a row or its action opens the file's detail. */
class FileActionHandler(private val activity: SearchByNameActivity) : FileListAdapter.FileActionListener {
    override fun onItemClick(file: FileItem) {
        val f = file.file
        ScanDispatchTask(2, activity, ScanFileBean(f.absolutePath, f.name, f.length(), f.extension)).run()
    }

    override fun onItemLongClick(file: FileItem) = onItemClick(file)
}
