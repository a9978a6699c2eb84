package net.sollelor.app.ui.widget

import android.view.View
import app.dialog.FileListDialog
import java.util.concurrent.CopyOnWriteArrayList
import net.sollelor.app.db.ScanFileBean

class DialogClickListener(
    private val position: Int,
    private val path: String,
    private val list: CopyOnWriteArrayList<ScanFileBean>,
    private val callback: (ScanFileBean) -> Unit,
    private val container: ReContainer,
    private val flag: Boolean,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (container.helper == null) {
            container.helper = FileListDialog(container.context,
                path, list, ReContainer.ItemClickAction(position, path, list, callback, container, flag))
        }

        container.helper?.show()
    }
}
