/*
 * Shows vault file records in a RecyclerView as either square grid cells or list rows, chosen once
 * by isGrid. onCreateViewHolder inflates one of two layouts and wraps it in a holder that looks up
 * its child views into a binding at construction. onBindViewHolder takes the bean at the position
 * and calls the holder's bind. Both holder kinds set the checkbox from bean.synced, load a
 * thumbnail through ViewFinder and attach a checked-change listener built from the bean and this
 * adapter. List rows also show the path and formatted size and get a row click listener.
 */
package vault

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.vungle.warren.utility.try__2
import layouts.ListItemBinding
import net.sollelor.app.R
import net.sollelor.app.db.VaultFileBean
import app.utils.formatCompactNumber
import views.GridItemBinding

class VaultFileAdapter(
    val context: Context,
    val isGrid: Boolean,
    val files: ArrayList<VaultFileBean>,
    val onItemCheckChanged: (VaultFileBean, Boolean) -> Unit
) :
    RecyclerView.Adapter<VaultFileAdapter.VaultFileHolder>() {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * The layout depends only on isGrid, which is fixed at construction, so every holder of one
     * adapter is the same kind and viewType is not consulted. Inflating against parent with
     * attachToRoot false gives the view layout params without attaching it, and the grid holder
     * then resizes those params.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VaultFileHolder = if(isGrid) {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.item_vault_pick_grid, parent, false)
        GridItemHolder(view)
    } else {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.item_vault_pick_list, parent, false)
        ListItemHolder(view)
    }

    override fun getItemCount(): Int = files.size

    /**
     * Items are read by position straight from files, so that list has to stay in step with the
     * notify calls RecyclerView receives, or position can run past its size.
     */
    override fun onBindViewHolder(holder: VaultFileHolder, position: Int) {
        val bean = files[position]
        holder.bind(bean)
    }

    inner class GridItemHolder(view: View): VaultFileHolder(view) {

        /**
         * The lookup runs once per holder, so a missing child view throws while the holder is
         * created, not while it is bound.
         */
        val binding = bindViews(view)

        // Sizes the cell to a third of the screen width and looks up its child views;
        // a missing view fails with its resource name.
        private fun bindViews(view: View): GridItemBinding {
            // Leaves room for five 3 dp gaps and splits the rest three ways with integer division;
            // on a 1080 px screen where 3 dp is 9 px, (1080 - 45) / 3 = 345 px.
            val width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(3f) * 5) / 3
            view.layoutParams.width = width
            // Height equals width, so each cell is square.
            view.layoutParams.height = width
            // id is moved to each view's id just before its lookup, so when a lookup returns null
            // it still names the view that was missing.
            var id = R.id.checkbox
            val checkbox = ViewFinder.findChildView(R.id.checkbox, view) as AppCompatCheckBox?
            if (checkbox != null) {
                id = R.id.thumb_image
                val typeIcon = ViewFinder.findChildView(R.id.thumb_image, view) as ImageView?
                if (typeIcon != null) {
                    id = R.id.overlay_icon
                    val thumbnail = ViewFinder.findChildView(R.id.overlay_icon, view) as ImageView?
                    if (thumbnail != null) {
                        // The root cast requires the grid layout's top view to be a
                        // RelativeLayout; any other root throws ClassCastException.
                        return GridItemBinding(view as RelativeLayout, checkbox, typeIcon, thumbnail)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
        }

        /**
         * Runs on every bind, including recycled holders, so each call resets the checkbox state
         * and replaces its listener with one built from the current bean.
         */
        override fun bind(bean: VaultFileBean): Unit = binding.run {
            checkbox.isChecked = bean.synced
            ViewFinder.loadThumbnail(context, bean.type, bean.name, thumbnail, typeIcon)
            checkbox.setOnCheckedChangeListener(
                ItemCheckListener(
                    bean,
                    this@VaultFileAdapter,
                    0
                )
            )
        }
    }

    inner class ListItemHolder(view: View): VaultFileHolder(view) {

        val binding = bindViews(view)

        // Looks up the row's child views; a missing view fails with its resource name.
        private fun bindViews(view: View): ListItemBinding {
            // Same id tracking as the grid lookup across seven views in order; the first null ends
            // the chain and reports that view.
            var id = R.id.pick_text
            val sizeText = ViewFinder.findChildView(R.id.pick_text, view) as TextView?
            if (sizeText != null) {
                id = R.id.pick_image
                val thumbnail = ViewFinder.findChildView(R.id.pick_image, view) as ImageView?
                if (thumbnail != null) {
                    id = R.id.file_name
                    val pathText = ViewFinder.findChildView(R.id.file_name, view) as TextView?
                    if (pathText != null) {
                        id = R.id.pick_info
                        val infoLayout = ViewFinder.findChildView(R.id.pick_info, view) as RelativeLayout?
                        if (infoLayout != null) {
                            id = R.id.thumb_image
                            val typeIcon = ViewFinder.findChildView(R.id.thumb_image, view) as ImageView?
                            if (typeIcon != null) {
                                id = R.id.pick_checkbox
                                val checkbox = ViewFinder.findChildView(R.id.pick_checkbox, view) as AppCompatCheckBox?
                                if (checkbox != null) {
                                    id = R.id.content_box
                                    val frame = ViewFinder.findChildView(R.id.content_box, view) as FrameLayout?
                                    if (frame != null) {
                                        // The root cast requires the list layout's top view to be
                                        // a RelativeLayout.
                                        return ListItemBinding(
                                            view as RelativeLayout, sizeText, thumbnail, pathText,
                                            infoLayout, typeIcon, checkbox, frame
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
        }

        /**
         * Besides the grid's work, list rows set the path text, the size formatted by
         * formatCompactNumber, and a new ItemClickListener on the whole row each time they are
         * bound.
         */
        override fun bind(bean: VaultFileBean): Unit = binding.run {
            checkbox.isChecked = bean.synced
            ViewFinder.loadThumbnail(context, bean.type, bean.name, thumbnail, typeIcon)
            pathText.text = bean.path
            sizeText.text = bean.size.formatCompactNumber()
            itemView.setOnClickListener(ItemClickListener())
            checkbox.setOnCheckedChangeListener(
                SelectionCheckListener(
                    bean,
                    this@VaultFileAdapter,
                    0
                )
            )
        }
    }

    /**
     * Shared base so onBindViewHolder can bind either holder kind through one bind call without
     * knowing which layout it holds.
     */
    abstract class VaultFileHolder(view: View): RecyclerView.ViewHolder(view) {

        abstract fun bind(bean: VaultFileBean)
    }
}
