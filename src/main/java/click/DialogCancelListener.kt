package click

import android.content.DialogInterface
import net.sollelor.app.ui.activity.ScanFileActivity

/** The scan's exit dialog, "stay": closes the dialog and lets the paused scan go on. */
class DialogCancelListener(private val activity: ScanFileActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.viewModel.scanJob?.cancelled = false
    }
}
