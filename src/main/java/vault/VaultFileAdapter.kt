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
import com.blankj.utilcode.R
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.vungle.warren.utility.try__2
import layouts.ListItemBinding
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

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VaultFileHolder = if(isGrid) {
        val view = LayoutInflater
            .from(context)
            .inflate(2131492970, parent, false)
        GridItemHolder(view)
    } else {
        val view = LayoutInflater
            .from(context)
            .inflate(2131492969, parent, false)
        ListItemHolder(view)
    }

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: VaultFileHolder, position: Int) {
        val bean = files[position]
        holder.bind(bean)
    }

    inner class GridItemHolder(view: View): VaultFileHolder(view) {

        val binding = bindViews(view)

        // Sizes the cell to a third of the screen width and looks up its child views;
        // a missing view fails with its resource name.
        private fun bindViews(view: View): GridItemBinding {
            val width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(3f) * 5) / 3
            view.layoutParams.width = width
            view.layoutParams.height = width
            var id = R.id.checkbox
            val checkbox = ViewFinder.findChildView(R.id.checkbox, view) as AppCompatCheckBox?
            if (checkbox != null) {
                id = 2131296637
                val firstImage = ViewFinder.findChildView(2131296637, view) as ImageView?
                if (firstImage != null) {
                    id = 2131296875
                    val secondImage = ViewFinder.findChildView(2131296875, view) as ImageView?
                    if (secondImage != null) {
                        return GridItemBinding(view as RelativeLayout, checkbox, firstImage, secondImage)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
        }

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
            var id = 2131296365
            val firstText = ViewFinder.findChildView(2131296365, view) as TextView?
            if (firstText != null) {
                id = 2131296579
                val firstImage = ViewFinder.findChildView(2131296579, view) as ImageView?
                if (firstImage != null) {
                    id = 2131296581
                    val secondText = ViewFinder.findChildView(2131296581, view) as TextView?
                    if (secondText != null) {
                        id = 2131296582
                        val infoLayout = ViewFinder.findChildView(2131296582, view) as RelativeLayout?
                        if (infoLayout != null) {
                            id = 2131296637
                            val secondImage = ViewFinder.findChildView(2131296637, view) as ImageView?
                            if (secondImage != null) {
                                id = 2131296929
                                val checkbox = ViewFinder.findChildView(2131296929, view) as AppCompatCheckBox?
                                if (checkbox != null) {
                                    id = 2131297114
                                    val frame = ViewFinder.findChildView(2131297114, view) as FrameLayout?
                                    if (frame != null) {
                                        return ListItemBinding(
                                            view as RelativeLayout, firstText, firstImage, secondText,
                                            infoLayout, secondImage, checkbox, frame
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

    abstract class VaultFileHolder(view: View): RecyclerView.ViewHolder(view) {

        abstract fun bind(bean: VaultFileBean)
    }
}
