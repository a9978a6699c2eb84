/*
 * Disables further clicks on the image row's first view, then passes the row's bean to the
 * adapter's item callback.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import net.sollelor.app.db.ScanFileBean

class ItemClickListener(
    val holder: SelectedFileAdapter.ImageFileViewHolder,
    val self: SelectedFileAdapter,
    val bean: ScanFileBean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (holder.binding.viewFirst as ImageView).isClickable = false
        self.itemCallback.invoke(bean)
    }
}
