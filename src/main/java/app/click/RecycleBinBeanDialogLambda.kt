/*
 * Opens a detail dialog for a recycle-bin entry, with recover and restore actions bound to that
 * bean and the activity.
 */
package app.click

import net.sollelor.app.db.ScanFileBean
import app.dialog.FileDetailDialog
import net.sollelor.app.ui.activity.RecycleBinActivity

class RecycleBinBeanDialogLambda(val activity: RecycleBinActivity) : (ScanFileBean?) -> Unit {

    override fun invoke(bean: ScanFileBean?) {
        // A null bean leaves everything unchanged.
        bean?.let { dbBean ->

            val dialog = FileDetailDialog(
                activity, dbBean,
                RecycleBinRecoverLambda(dbBean, activity),
                RecycleBinRestoreLambda(dbBean, activity)
            )
            // The new dialog replaces whatever detailDialog held before and is then shown unless
            // it already reports as showing.
            activity.detailDialog = dialog
            if (!dialog.isShowing) activity.detailDialog?.show()

        }

    }
}
