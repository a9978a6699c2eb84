/*
 * Refreshes the recycle bin screen from a loaded file list. It replaces the activity's shared
 * scanFiles list in place, then shows either the empty-state view or the recycler. The adapter is
 * created on the first non-empty result with scanFiles as its backing list, so later calls only
 * clear, refill and notify it.
 */
package app.click

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import net.sollelor.app.R
import app.adapter.RecycleBinAdapter
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecycleBinActivity

class RecycleBinListUpdater(
    private val activity: RecycleBinActivity
) : (List<ScanFileBean>?) -> Unit {

    override fun invoke(files: List<ScanFileBean>?) {
        val scanFiles = activity.scanFiles
        // Cleared in place, not reassigned, because the adapter holds this same list; null and
        // empty input both leave it empty.
        scanFiles.clear()
        if (!files.isNullOrEmpty()) {
            scanFiles.addAll(files)
        }
        if (scanFiles.isEmpty()) {
            activity.binding.swipeLayout.label.text = activity.getString(R.string.recycle_empty)
            activity.binding.swipeLayout.root.visibility = View.VISIBLE
            activity.binding.recycler.visibility = View.GONE
        } else {
            activity.binding.swipeLayout.root.visibility = View.GONE
            activity.binding.recycler.visibility = View.VISIBLE
            val adapter = activity.fileAdapter
            // An empty first result leaves fileAdapter null and the layout manager unset until a
            // non-empty list arrives.
            if (adapter == null) {
                activity.binding.recycler.layoutManager = LinearLayoutManager(activity)
                val newAdapter = RecycleBinAdapter(activity, scanFiles, RecycleBinBeanDialogLambda(activity))
                activity.fileAdapter = newAdapter
                activity.binding.recycler.adapter = newAdapter
            } else {
                // A full refresh, because the contents may change freely, for example five old
                // items replaced by three new ones.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
