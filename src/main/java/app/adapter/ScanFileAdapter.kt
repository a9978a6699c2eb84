/*
 * Shows scanned files in a grid of labelled sections, with one header row per FileSelection and
 * one square cell per file. SectionedAdapter drives it through the group and child counts, the
 * create methods and the bind methods. bindGroup sets only the label. bindChild loads a preview or
 * a thumbnail depending on currentPath, fills in size and name, and wires the checkbox and click
 * listeners to that file's ScanFileBean. Each view holder looks up all its child views once, when
 * it is created, and throws if any is missing.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickDispatcher
import app.click.ItemClickListener
import app.click.ScanFileOpenAction
import app.click.ScanFileSelectionHandler
import app.click.ViewClickListener
import app.config.ValueRules
import app.scan.FileSelection
import app.ui.binding.DialogHeaderBinding
import app.ui.binding.LoadingScreenBinding
import app.utils.formatCompactNumber
import net.sollelor.app.R
import com.blankj.utilcode.util.ScreenUtils
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.utils.FileViewUtils
import vault.ItemCheckListener
import vault.ViewFinder

class ScanFileAdapter(
    val context: Context,
    val currentPath: String,
    groups: ArrayList<FileSelection>,
    onFileClick: ScanFileOpenAction,
    onCheckChanged: ScanFileSelectionHandler

) : SectionedAdapter<ExpandableAdapter.ViewHolder>() {

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes the caller makes
     * to it are seen here; every index lookup below reads it.
     */
    val groups: List<FileSelection> = groups
    val onFileClick: (ScanFileBean) -> Unit = onFileClick
    val onCheckChanged: (Boolean, ScanFileBean, CompoundButton) -> Unit = onCheckChanged

    override fun getChildCount(groupIndex: Int): Int {
        // Out-of-range indexes such as -1 or groups.size give 0 children instead of throwing.
        return if (groupIndex < 0 || groupIndex > groups.size - 1) {
            0
        } else {
            groups[groupIndex].files.size
        }
    }

    override fun bindChild(holder: ExpandableAdapter.ViewHolder, groupPosition: Int, childPosition: Int) {
        // Unlike getChildCount, nothing checks the positions here, so an invalid group or child
        // index throws; each element of files must be a ScanFileBean or the cast fails.
        val fileBean = groups[groupPosition].files[childPosition] as ScanFileBean
        val previewType = fileBean.extension

        (holder as FileViewHolder).binding.run {
            // the grid cell's views under the names the binding keeps them
            val checkbox = viewOne as AppCompatCheckBox; val sizeText = headerBinding as TextView
            val hiddenIcon = viewTwo; val badgeIcon = viewThree; val iconImage = viewFour as ImageView
            val previewImage = viewFive as ImageView; val coverImage = viewSix as ImageView
            // When currentPath matches neither native__3 string, the preview is built from the
            // file's path and extension; otherwise the thumbnail loader is also given currentPath.
            if (currentPath != com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())
                && currentPath != com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())) {
                FileViewUtils.showPreview(context, fileBean.filePath, previewType, previewImage, iconImage, frameLayout, coverImage)
            } else {
                FileViewUtils.loadThumbnail(context, currentPath, fileBean.filePath, previewImage, iconImage, frameLayout, coverImage)
            }
            sizeText.text = formatCompactNumber(fileBean.fileSize )

            // For one currentPath value the title is hidden and every other path shows the file
            // name; visibility is set both ways on each bind because holders are reused across
            // files.
            if (currentPath == com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())) {
                titleText.visibility = View.GONE
            } else {
                titleText.apply {
                    visibility = View.VISIBLE
                    text = fileBean.fileName
                }
            }

            // Checkbox and hidden-icon visibility are also set both ways each time, so a reused
            // cell never keeps the previous file's state.
            checkbox.visibility = if (currentPath == com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf())) View.GONE else View.VISIBLE
            hiddenIcon.visibility = if (fileBean.isHidden) View.VISIBLE else View.GONE
            // The badge shows only when ValueRules.isAllowed accepts this path and extension pair.
            badgeIcon.visibility = if (ValueRules.isAllowed(currentPath, fileBean.extension)) View.VISIBLE else View.GONE
            // Both icons get a listener built with this adapter and code 8, replacing any listener
            // from an earlier bind.
            hiddenIcon.setOnClickListener(ViewClickListener(this@ScanFileAdapter, 8))
            badgeIcon.setOnClickListener(ViewClickListener(this@ScanFileAdapter, 8))

            with(checkbox){
                // The check state is restored from fileBean.isSelected, so it lives in the bean
                // rather than in the recycled view.
                isChecked = fileBean.isSelected
                // A new listener bound to this bean and adapter with code 1 replaces the old one
                // on each bind.
                setOnCheckedChangeListener(ItemCheckListener(fileBean, this@ScanFileAdapter, 1))
            }


            // Taps on the whole cell go to ItemClickListener with code 2 and this bean.
            holder.itemView.setOnClickListener(ItemClickListener(2, this@ScanFileAdapter, fileBean))
        }
    }

    override fun getChildTypeCount(): Int {
        return 11
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupTypeCount(): Int {
        return 10
    }

    override fun bindGroup(holder: ExpandableAdapter.ViewHolder, groupPosition: Int) {
        (holder as HeaderViewHolder).binding.run {
            label.text = groups[groupPosition].label
        }
    }

    override fun createGroupHolder(parent: RecyclerView): HeaderViewHolder {
        // Inflated with attachToRoot false so that RecyclerView adds the row itself; the layout's
        // root must be a RelativeLayout or the holder's cast fails.
        return HeaderViewHolder(LayoutInflater.from(context)
                .inflate(2131492959, parent, false), this)
    }

    override fun createChildHolder(parent: RecyclerView): FileViewHolder {
        // Child cells follow the same attach rule; FileViewHolder also sets each cell's size when
        // it is created.
        return FileViewHolder(LayoutInflater.from(context)
                .inflate(2131492958, parent, false), this)
    }

    /**
     * Looks up the checkbox and label once; a missing view throws NullPointerException, whose
     * message ends with the resource name from getResourceName.
     */
    class HeaderViewHolder(val rootView: View, adapter: ExpandableAdapter<*>) : ExpandableAdapter.ViewHolder(rootView) {
        val binding: DialogHeaderBinding

        init {
            val root = rootView as RelativeLayout
            val checkbox = ViewFinder.findChildViewById(2131296456, root) as AppCompatCheckBox?
                ?: throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(2131296456))
            val label = ViewFinder.findChildViewById(2131296508, root) as TextView?
                ?: throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(2131296508))
            binding = DialogHeaderBinding(root as ViewGroup, checkbox as View, label)
        }
    }

    /**
     * Declared inner so that init can read the adapter's context for the spacing dimension;
     * missing views fail the same way as in HeaderViewHolder.
     */
    inner class FileViewHolder(itemView: View, adapter: ExpandableAdapter<ExpandableAdapter.ViewHolder>) : ExpandableAdapter.ViewHolder(itemView) {
        val binding: LoadingScreenBinding

        init {
            val root = itemView as RelativeLayout
            val checkbox = ViewFinder.findChildViewById(R.id.checkbox, root) as AppCompatCheckBox?
                ?: throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(R.id.checkbox))
            val titleText = ViewFinder.findChildViewById(2131296581, root) as TextView?
                ?: throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(2131296581))
            val sizeText = ViewFinder.findChildViewById(2131296583, root) as TextView?
                ?: throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(2131296583))
            val hiddenIcon = ViewFinder.findChildViewById(2131296637, root) as ImageView?
                ?: throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(2131296637))
            val badgeIcon = ViewFinder.findChildViewById(2131296669, root) as ImageView?
                ?: throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(2131296669))
            val iconImage = ViewFinder.findChildViewById(2131296672, root) as ImageView?
                ?: throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(2131296672))
            val previewImage = ViewFinder.findChildViewById(2131296823, root) as ImageView?
                ?: throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(2131296823))
            val frameLayout = ViewFinder.findChildViewById(2131296824, root) as FrameLayout?
                ?: throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(2131296824))
            val coverImage = ViewFinder.findChildViewById(2131296847, root) as ImageView?
                ?: throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(2131296847))
            binding = LoadingScreenBinding(root, checkbox, titleText, sizeText, hiddenIcon, badgeIcon, iconImage, previewImage, frameLayout, coverImage)


            // Square cells, four per row across the screen width
            val width = (ScreenUtils.getScreenWidth() - context.resources.getDimension(2131165773) * 5) / 4
            // Worked example: a 1080 px screen with a 12 px dimension gives (1080 - 60) / 4 = 255,
            // set as both width and height; toInt drops any fraction.
            root.getLayoutParams().width = width.toInt()
            root.getLayoutParams().height = width.toInt()
        }
    }
}
