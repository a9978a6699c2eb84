/*
 * Shows a selection of scanned files in one of two layouts, picked by a type string. For the two
 * types matched in the first branch, it builds a horizontal RecyclerView with a
 * SelectedFileAdapter once and afterwards only notifies it. Any other type fills up to two preview
 * rows and hides the block when the list is empty. The files list is shared by reference with the
 * adapter and the click actions, so redraws read whatever that list holds at the time.
 */
package net.sollelor.app.ui.widget

import app.adapter.SelectedFileAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayoutScanSelectionBinding
import com.vungle.warren.utility.try__2
import app.dialog.FileListDialog
import net.sollelor.app.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.utils.FileViewUtils
import app.utils.logInfo
import app.utils.showView as show
import java.util.concurrent.CopyOnWriteArrayList

class ReContainer : ConstraintLayout {
    companion object{
        const val DEFAULT_MODE = 0
    }

    /**
     * Inflating with attachToRoot true adds the layout as a child of this container; lazy defers
     * that to the first binding access.
     */
    val binding by lazy { LayoutScanSelectionBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Set only by the first bindFiles call in the list branch and stays null otherwise, so
     * refreshAdapter does nothing for list types until then.
     */
    var adapter: SelectedFileAdapter? = null
    var fileListDialog: FileListDialog? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * For the list types it redraws every item of the existing adapter, if any; any other type
     * hides the whole root instead of redrawing.
     */
    fun refreshAdapter(type: String){
        val adapter = this.adapter
        when(type){
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                adapter?.notifyDataSetChanged()
            }
            else -> {
                binding.constraintRoot.visibility = View.GONE
            }
        }
    }

    /**
     * pos is the row refreshed in the list branch when anim is false; when anim is true the last
     * index is notified as removed instead.
     */
    fun bindFiles(type: String, files: CopyOnWriteArrayList<ScanFileBean>, anim: Boolean, pos:Int, click: (ScanFileBean) -> Unit){
        when(type){
            // These two types are shown as a horizontal list, the others as up to two preview rows.
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()) -> {
                val adapter = adapter
                // The layout manager and adapter are created only on the first call; later calls
                // reuse them and just send notifications.
                if(adapter == null){
                    binding.listView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    this.adapter = SelectedFileAdapter(context, type,files, ItemRemovedAction(files, click ,this))
                    binding.listView.adapter = this.adapter
                    // A zero change duration makes notifyItemChanged redraw the row at once, with
                    // no cross-fade.
                    binding.listView.itemAnimator?.changeDuration = 0
                }else{
                    if(anim){
                        // Taken from the current size, so with 4 files position 3 is notified as
                        // removed, whatever pos was passed in.
                        val pos = files.size-1
                        logInfo(try__2.native__3(byteArrayOf(), byteArrayOf())+pos+try__2.native__3(byteArrayOf(), byteArrayOf())+files.size, try__2.native__3(byteArrayOf(), byteArrayOf()))
                        this.adapter?.notifyItemRemoved(pos)
                    }else{
                        adapter.notifyItemChanged(pos)
                    }
                }
            }
            else -> {
                binding.constraintRoot.visibility = if (files.isNotEmpty()) View.VISIBLE else View.GONE
                val icon = if(type == try__2.native__3(byteArrayOf(), byteArrayOf())){
                    R.drawable.ic_photo_list
                }else{
                    R.drawable.ic_video_list
                }
                // Both rows are hidden first so a row from an earlier, longer list does not
                // linger; going from 2 files to 1 leaves only sourceOne shown.
                binding.sourceOne.root.visibility = View.GONE
                binding.sourceTwo.root.visibility = View.GONE
                for ((index, file) in files.withIndex()) {
                    if(index == 0){
                        FileViewUtils.setFileIcon(context, icon, binding.sourceOne.arrowIcon)
                        binding.sourceOne.titleText.text = file.fileName
                        binding.sourceOne.icon.setOnClickListener(
                            FileScanClickListener(
                                click,
                                file,
                                this,
                                type,
                                files,
                                anim,
                                pos
                            )
                        )
                        binding.sourceOne.root.show()
                    }
                    if(index == 1){
                        FileViewUtils.setFileIcon(context, icon, binding.sourceTwo.arrowIcon)
                        binding.sourceTwo.titleText.text = file.fileName
                        binding.sourceTwo.icon.setOnClickListener(
                            FileScanRowListener(click, file, this, type, files, anim, pos)
                        )
                        binding.sourceTwo.root.show()
                        // Stops after the second file, so at most two rows are filled however long
                        // the list is.
                        break
                    }
                }
                binding.imageView.setOnClickListener(DialogClickListener(pos, type, files, click, this, anim))
            }
        }
    }

    /**
     * Passes the clicked file to click, then rebinds the container with the same type, list, anim
     * flag and position, so the view shows any change click made to files.
     */
    class ItemClickAction(
        private val position: Int
        , private val type: String
        , private val files: CopyOnWriteArrayList<ScanFileBean>
        , val click: (ScanFileBean) -> Unit
        , private val container: ReContainer, private val anim: Boolean): (ScanFileBean) -> Unit {
        override fun invoke(file: ScanFileBean) {
            click.invoke(file)
            container.bindFiles(type, files, anim, position, click)
        }
    }

    /**
     * The callback handed to the adapter: it finds the file's index before click runs, so the
     * index refers to the list as it was before click. It then notifies that position; a file not
     * in the list gives -1.
     */
    private class ItemRemovedAction(private val files: CopyOnWriteArrayList<ScanFileBean>, private val click: (ScanFileBean) -> Unit, private val container: ReContainer): (ScanFileBean) -> Unit {
        override fun invoke(file: ScanFileBean) {
            val pos = files.indexOf(file)
            logInfo(try__2.native__3(byteArrayOf(), byteArrayOf())+pos+try__2.native__3(byteArrayOf(), byteArrayOf())+files.size, try__2.native__3(byteArrayOf(), byteArrayOf()))
            click.invoke(file)
            container.adapter?.notifyItemChanged(pos)
        }
    }
}
