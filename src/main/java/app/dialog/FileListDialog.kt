/*
 * Lists files in a dialog sized to 80% of the app screen height, with a frame that carries a close
 * click listener. onCreate checks for three child views, sets the content and wires a
 * SelectedFileAdapter over the caller's files list. Each item click is forwarded to
 * itemClickListener, and then the dialog either closes, when the list has become empty, or redraws
 * the list. show() also redraws, so a reopened dialog reflects changes made to files while it was
 * hidden.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SelectedFileAdapter
import app.click.ClickDispatcher2
import com.blankj.utilcode.util.ScreenUtils
import java.util.concurrent.CopyOnWriteArrayList
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.widget.ReContainer.ItemClickAction
import vault.ViewLookup

class FileListDialog(val ownerContext: Context, val title: String, val files: CopyOnWriteArrayList<ScanFileBean>, itemClickListener: ItemClickAction): BaseDialog(ownerContext) {

    /**
     * Null until onCreate runs, which happens inside the first show(); hence the safe calls on it.
     */
    var adapter: SelectedFileAdapter? = null
    val itemClickListener: (ScanFileBean) -> Unit = itemClickListener

    override fun show() {
        super.show()
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(bundle: Bundle?) {
        val view = layoutInflater.inflate(0x7f0c0058, null, false)
        // id of the child view looked up last, reported when it is missing
        var missingId = 0x7f09009f
        val closeFrame = ViewLookup.findChildView(0x7f09009f, view) as FrameLayout?
        if (closeFrame != null) {
            missingId = 0x7f09027c
            val recyclerView = ViewLookup.findChildView(0x7f09027c, view) as RecyclerView?
            if (recyclerView != null) {
                missingId = 0x7f09035a
                if ((ViewLookup.findChildView(0x7f09035a, view) as TextView?) != null) {
                    val rootLayout = view as RelativeLayout
                    // setContentView comes before BaseDialog.onCreate, so that call runs with the
                    // content already attached.
                    setContentView(rootLayout)
                    super.onCreate(bundle)
                    // Non-null here because setContentView attached the view with layout params;
                    // for example, a 2000 px screen height gives a 1600 px dialog.
                    val layoutParams = rootLayout.layoutParams
                    layoutParams.height = (0.8 * ScreenUtils.getAppScreenHeight()).toInt()
                    recyclerView.layoutManager = LinearLayoutManager(ownerContext)
                    adapter = SelectedFileAdapter(
                        ownerContext, title, files, { result ->
                            itemClickListener.invoke(result)
                            // files is the same list the listener and the adapter work on, so this
                            // checks it after the listener has run; an empty list closes the
                            // dialog instead of showing an empty one.
                            if (files.isEmpty()) {
                                this@FileListDialog.dismiss()
                            } else {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    )
                    recyclerView.adapter = adapter
                    closeFrame.setOnClickListener(ClickDispatcher2(this, 10))
                    return
                }
            }
        }
        // Reached only when a lookup failed; missingId holds the id of the view that was not
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
