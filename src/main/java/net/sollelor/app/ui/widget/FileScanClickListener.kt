/*
 * Sends the clicked file to the callback, then has the ReContainer rebind the file list. The
 * rebind uses the same type, list, animation flag, position and callback this listener was created
 * with.
 */
package net.sollelor.app.ui.widget

import android.view.View
import java.util.concurrent.CopyOnWriteArrayList
import net.sollelor.app.db.ScanFileBean

class FileScanClickListener(
    private val callback: (ScanFileBean) -> Unit,
    private val file: ScanFileBean,
    private val container: ReContainer,
    private val type: String,
    private val list: CopyOnWriteArrayList<ScanFileBean>,
    private val anim: Boolean,
    private val position: Int,
) : View.OnClickListener {


    override fun onClick(view: View?) {
        // The callback runs before bindFiles, so anything it changes in the shared list is already
        // in place when the list is rebound.
        callback.invoke(file)
        container.bindFiles(type, list, anim,
            position, callback)
    }
}
