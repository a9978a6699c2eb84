/*
 * Closes the dialog on any button press, since which is ignored, then runs the given callback and
 * logs an analytics notice event.
 */
package app.click

import android.content.DialogInterface
import net.sollelor.app.utils.AnalyticsLogger

class ConfirmDialogListener(
    private val callback: () -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        callback.invoke()
        AnalyticsLogger.logNoticeEvent(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()))
    }
}
