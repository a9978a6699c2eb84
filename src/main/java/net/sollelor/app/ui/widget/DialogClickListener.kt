/*
 * Opens a file-list dialog when a view is clicked. The dialog is built on the first click and
 * cached on the shared ReContainer, so later clicks reuse it.
 */
package net.sollelor.app.ui.widget

import android.view.View
import app.dialog.FileListDialog
import java.util.concurrent.CopyOnWriteArrayList
import net.sollelor.app.db.ScanFileBean

class DialogClickListener(
    private val position: Int,
    private val type: String,
    private val list: CopyOnWriteArrayList<ScanFileBean>,
    private val callback: (ScanFileBean) -> Unit,
    private val container: ReContainer,
    private val anim: Boolean,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The dialog is created only once per container. Later clicks from any listener show the
        // cached dialog, even if their type, list or position differ.
        if (container.fileListDialog == null) {
            container.fileListDialog = FileListDialog(container.context,
                type, list, ReContainer.ItemClickAction(position, type, list, callback, container, anim))
        }

        container.fileListDialog?.show()
    }
}
