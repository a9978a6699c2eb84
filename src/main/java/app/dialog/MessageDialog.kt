/*
 * Builds a message dialog with an optional title, a required positive button and an optional
 * negative button. onCreate inflates the layout and requires four child views, then binds them and
 * fills in the texts. If any lookup fails, it throws with the missing view's resource name. Clicks
 * on both buttons go to listener objects built from the dialog and the binding. The secondary
 * constructor wraps two plain functions as DialogInterface listeners that close the dialog before
 * running the action, and cancelable governs both back-button and outside-touch dismissal.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.click.MultiClickListener
import app.ui.binding.ResultBinding
import com.blankj.utilcode.R
import vault.VaultClickListener
import vault.ViewLookup

class MessageDialog(context: Context, val message: String, val title: String? = null, val positiveText: String, val negativeText: String? = null, val positiveListener: DialogInterface.OnClickListener? = null, val negativeListener: DialogInterface.OnClickListener? = null, val cancelable: Boolean = false) : Dialog(context) {
    // Form with plain actions: each button runs its action and closes the dialog.
    constructor(context: Context, message: String, title: String?, positiveText: String, negativeText: String?, onPositive: () -> Unit, onNegative: () -> Unit, cancelable: Boolean = false) :
        this(context, message, title, positiveText, negativeText, DialogInterface.OnClickListener { d, _ -> d.dismiss(); onPositive() }, DialogInterface.OnClickListener { d, _ -> d.dismiss(); onNegative() }, cancelable)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val rootView = layoutInflater.inflate(
            0x7f0c006e, null, false)
        // id of the child view looked up last, reported when it is missing
        var missingId = 0x7f090003
        val negativeButton = ViewLookup.findChildView(0x7f090003, rootView) as TextView?
        if (negativeButton != null) {
            missingId = 0x7f090004
            val positiveButton = ViewLookup.findChildView(0x7f090004, rootView) as TextView?
            if (positiveButton != null) {
                // The message and title ids come from the imported R class rather than from
                // literal numbers.
                missingId = R.id.message
                val messageText = ViewLookup.findChildView(R.id.message, rootView) as TextView?
                if (messageText != null) {
                    missingId = R.id.title
                    val titleText = ViewLookup.findChildView(R.id.title, rootView) as TextView?
                    if (titleText != null) {
                        val binding = ResultBinding(rootView as RelativeLayout, negativeButton, positiveButton, messageText, titleText, 2)
                        setContentView(binding.root)
                        // With a null or empty title, the title view keeps whatever visibility the
                        // layout gives it; it is made visible only when there is text to show.
                        if (!title.isNullOrEmpty()) {
                            titleText.apply {
                                text = title
                                visibility = View.VISIBLE
                            }
                        }
                        messageText.text = this.message
                        // INVISIBLE rather than GONE, so the hidden negative button still keeps
                        // its space in the layout.
                        if (negativeText.isNullOrEmpty()) {
                            negativeButton.visibility = View.INVISIBLE
                        } else {
                            negativeButton.text = negativeText
                        }
                        positiveButton.text = positiveText
                        negativeButton.setOnClickListener(MultiClickListener(1, this, binding))
                        positiveButton.setOnClickListener(VaultClickListener(2, this, binding))
                        // Both calls take the same flag, so the dialog can be dismissed by both
                        // back press and outside touch, or by neither.
                        setCancelable(cancelable)
                        setCanceledOnTouchOutside(cancelable)
                        // A transparent window background means only the inflated layout's own
                        // background is drawn, not the default dialog frame.
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId holds the id of that view.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
