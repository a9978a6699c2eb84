/*
 * Button listener that dismisses the dialog first, then runs the callback.
 */
package app.click

import android.content.DialogInterface

class DialogConfirmListener(private val callback: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss(); callback()
    }
}
