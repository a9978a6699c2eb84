/*
 * When the wrapped NativeAdDialog is cancelled, runs its loadState callback if one is set.
 */
package app.dialog

import android.content.DialogInterface

class DialogCancelListener(val dialog: NativeAdDialog) :
    DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        this.dialog.loadState?.invoke()
    }
}
