/*
 * When the wrapped NativeAdDialog is dismissed, calls onFinish on its adHolder if it has one.
 */
package app.dialog

import android.content.DialogInterface

class DialogDismissListener(val dialog: NativeAdDialog) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        this.dialog.adHolder?.onFinish()
    }
}
