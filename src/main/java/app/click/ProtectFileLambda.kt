/*
 * Callback that takes an optional protected file and ignores null. Otherwise it builds a dialog
 * with protect and submit actions for that file, stores the dialog on the activity and shows it.
 */
package app.click

import app.dialog.ProtectFileDialog
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.ui.activity.FileProtectActivity

class ProtectFileLambda(
    private val activity: FileProtectActivity,
) : (ProtectFileBean?) -> Unit {
    override fun invoke(p1: ProtectFileBean?) {
        p1?.let { file ->
            val dialog = ProtectFileDialog(
                activity,
                file,
                ProtectFileAction(file, activity),
                SubmitProtectFileAction(file)
            )
            // Storing the dialog replaces any earlier reference, so the activity can reach the one
            // just shown.
            activity.protectDialog = dialog
            if (!dialog.isShowing) {
                activity.protectDialog?.show()
            }
        }
    }
}
