/*
 * Shows archive entries in a RecyclerView, with a checkbox, icon, name and size on each row. The
 * marked flags in the shared items list hold the selection. selectAll rewrites those flags and
 * then redraws every row. Each bind attaches a SelectionCheckListener to the checkbox and a
 * ClickHandler to the row, and gives both the entry and this adapter.
 */
package app.ui.unzip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import app.config.ValueRules
import app.ui.binding.ItemRowBinding
import app.utils.formatCompactNumber
import com.bumptech.glide.manager.ImageLoader
import com.vungle.warren.utility.try__2
import net.sollelor.app.R
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.ArchiveEntry
import vault.SelectionCheckListener
import vault.ViewFinder
import java.io.File

class FileListAdapter(
    context: UnZipActivity,
    var items: java.util.ArrayList<ArchiveEntry>,
    val onSelectionChanged: (ArchiveEntry, Boolean) -> Unit,
    val onItemClick: (ArchiveEntry) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_row, parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val data = items[position]

        val b = holder.binding

        (b.viewFirst as AppCompatCheckBox).isChecked = data.marked

        // A folder shows the folder icon and fixed text where a size would go. Its checkbox is
        // hidden, so a folder can't be picked on its own.
        if (data.isFolder) {
            (b.viewThird as TextView).text = ViewFinder.resolveName(data.path)
            ImageLoader.showResource(context, R.drawable.ic_unzip_folder, b.viewSecond as ImageView)
            (b.viewFourth as TextView).text = try__2.native__3(byteArrayOf(), byteArrayOf())
            b.viewFirst.visibility = View.GONE
        } else {
            (b.viewThird as TextView).text = File("/" + data.path).name
            // The icon is chosen by base name against the four ValueRules sets in order, and the
            // first match wins. For example, "dir/report.pdf" is looked up as "report".
            val name = File(data.path).nameWithoutExtension
            when {
                ValueRules.PRIMARY_VALUES.contains(name) -> ImageLoader.showResource(context, R.drawable.ic_unzip_primary, b.viewSecond as ImageView)
                ValueRules.SECONDARY_VALUES.contains(name) -> ImageLoader.showResource(context, R.drawable.ic_unzip_quarternary, b.viewSecond as ImageView)
                ValueRules.TERTIARY_VALUES.contains(name) -> ImageLoader.showResource(context, R.drawable.ic_unzip_secondary, b.viewSecond as ImageView)
                ValueRules.QUATERNARY_VALUES.contains(name) -> ImageLoader.showResource(context, R.drawable.ic_unzip_tertiary, b.viewSecond as ImageView)
                else -> ImageLoader.showResource(context, R.drawable.ic_unzip_default, b.viewSecond as ImageView)
            }
            (b.viewFourth as TextView).text = data.size.formatCompactNumber()
            b.viewFirst.visibility = View.VISIBLE
        }

        (b.viewFirst as AppCompatCheckBox).setOnCheckedChangeListener(SelectionCheckListener(data, this, 1))
        holder.itemView.setOnClickListener(ClickHandler(3, data, this))
    }

    /**
     * Resolves the four row views in a fixed order and builds ItemRowBinding only if all of them
     * exist. Otherwise construction fails with an exception.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemRowBinding

        init {
            var id = R.id.view_first
            var found: ItemRowBinding? = null
            val box = ViewFinder.findChildViewById(R.id.view_first, view) as AppCompatCheckBox?
            if (box != null) {
                id = R.id.view_second
                val icon = ViewFinder.findChildViewById(R.id.view_second, view) as ImageView?
                if (icon != null) {
                    id = R.id.view_third
                    val nameText = ViewFinder.findChildViewById(R.id.view_third, view) as TextView?
                    if (nameText != null) {
                        id = R.id.view_fourth
                        val sizeText = ViewFinder.findChildViewById(R.id.view_fourth, view) as TextView?
                        if (sizeText != null) {
                            // The row's root view must be a RelativeLayout, or this cast throws.
                            found = ItemRowBinding(view as RelativeLayout, box, icon, nameText, sizeText)
                        }
                    }
                }
            }
            // The first child view that could not be found is reported by its resource name
            binding = found ?: throw NullPointerException(
                try__2.native__3(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
            )
        }
    }

    /**
     * Sets every file entry to the given value and leaves folders as they are, then redraws all
     * rows so the checkboxes match. The activity's selectedFiles list isn't changed here, because
     * CheckedChangeListener rebuilds it.
     */
    fun selectAll(value: Boolean) {
        items.forEach { if (!it.isFolder) it.marked = value }
        notifyDataSetChanged()
    }
}
