/*
 * Lists selected files in one of two row layouts, picked for the whole list by the category given
 * at construction: thumbnail rows when the category equals either of two computed strings, plain
 * rows otherwise. Each row binds a ScanFileBean from the shared copy-on-write list and reports a
 * tap on its clickable view through itemCallback. getItemViewType is not overridden, so every row
 * uses the same layout.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderBinding
import app.ui.binding.ItemRowBinding
import net.sollelor.app.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.utils.FileViewUtils
import java.util.concurrent.CopyOnWriteArrayList

class SelectedFileAdapter(
    private val context: Context,
    private val category: String,
    private val files: CopyOnWriteArrayList<ScanFileBean>,
    val itemCallback: (ScanFileBean) -> Unit
) : RecyclerView.Adapter<SelectedFileAdapter.BaseFileViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFileViewHolder {
        // The choice rests on category alone, not on viewType or the item, so every holder in one
        // adapter is the same class.
        val useItemRow = (category == com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) ||
                category == com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()))
        return if (useItemRow) {
            // 使用 ViewBinding（item_row.xml）
            val view = LayoutInflater.from(context).inflate(R.layout.item_selected_file, parent, false)
            // The thumbnail holder binds item_selected_file with ItemRowBinding.
            ImageFileViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.header, parent, false)
            // The plain holder binds the header layout with HeaderBinding.
            FileItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseFileViewHolder, position: Int) {
        // Reads go straight to the copy-on-write list, so a concurrent change cannot throw during
        // the read.
        val item = files[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = files.size

    // 基类 ViewHolder
    abstract inner class BaseFileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(bean: ScanFileBean)
    }

    // 普通文件 ViewHolder，使用 header.xml
    inner class FileItemViewHolder(view: View) : BaseFileViewHolder(view) {
        /**
         * The icon is picked once per holder from category and reused for every file it binds.
         */
        private val iconRes = if (category == com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())) {
            R.drawable.ic_document_txt
        } else {
            R.drawable.ic_file_txt
        }
        val binding = HeaderBinding.bind(view)

        override fun bind(bean: ScanFileBean) {
            // In the header layout the file icon goes in arrowIcon, while the tap target is
            // binding.icon.
            FileViewUtils.setFileIcon(context, iconRes, binding.arrowIcon)
            binding.titleText.text = bean.fileName
            binding.icon.apply {
                isClickable = true
                setOnClickListener {
                    itemCallback.invoke(bean)
                }
            }
        }
    }

    // 缩略图 ViewHolder，使用 item_row.xml
    inner class ImageFileViewHolder(view: View) : BaseFileViewHolder(view) {
        val binding = ItemRowBinding.bind(view)

        override fun bind(bean: ScanFileBean) {

            // The casts need viewThird and viewFourth to be ImageViews and viewSecond a
            // FrameLayout in that layout, or binding throws ClassCastException.
            FileViewUtils.loadThumbnail(
                context,
                category,
                bean.filePath,
                binding.viewThird as ImageView,   // imageView
                binding.viewFourth as ImageView,
                binding.viewSecond as FrameLayout,
                null,
                64
            )
            // Only viewFirst takes the tap and hands the bound file to itemCallback.
            binding.viewFirst.apply {
                isClickable = true
                setOnClickListener {
                    itemCallback.invoke(bean)
                }
            }
        }
    }
}
