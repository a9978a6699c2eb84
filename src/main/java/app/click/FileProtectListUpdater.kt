/*
 * Refills the activity's protected-file list from a query result and switches the screen between
 * an empty hint and the RecyclerView. The same list instance is handed to the adapter, so later
 * calls clear and refill it in place and then only call notifyDataSetChanged. The layout manager,
 * adapter and item callback are created only on the first non-empty result.
 */
package app.click

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DialogHeaderBinding
import app.adapter.ProtectFileAdapter
import net.sollelor.app.R
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.ui.activity.FileProtectActivity

class FileProtectListUpdater(
    private val activity: FileProtectActivity
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null result is handled like an empty list below, while input that is not a List fails
        // this cast.
        @Suppress("UNCHECKED_CAST")
        val records = p1 as List<ProtectFileBean>?
        val currentList = activity.protectedFiles
        currentList.clear()
        if (!records.isNullOrEmpty()) {
            currentList.addAll(records)
        }
        val binding = activity.binding
        // The check uses the refilled list, so a null or empty result both lead to the hint
        // branch.
        if (currentList.isEmpty()) {
            // Nothing protected yet: show the empty hint instead of the list
            val child = binding.headerBinding as DialogHeaderBinding
            child.label.text = activity.getString(R.string.empty_hide_file_hint)
            child.root.visibility = View.VISIBLE
            binding.viewTwo.visibility = View.GONE
        } else {
            (binding
                .headerBinding as DialogHeaderBinding)
                .root
                .visibility = View.GONE
            binding
                .viewTwo
                .visibility = View.VISIBLE
            val adapter = activity.fileAdapter

            if (adapter != null) {
                adapter.notifyDataSetChanged()
                // Returning here means the setup below runs only while the activity has no adapter
                // yet.
                return
            }

            (binding.viewTwo as RecyclerView).layoutManager = LinearLayoutManager(activity)
            val newAdapter = ProtectFileAdapter(
                activity,
                currentList,
                ProtectFileLambda(activity)
            )
            activity.fileAdapter = newAdapter
            (binding.viewTwo as RecyclerView).adapter = newAdapter
        }
    }
}
