/*
 * Shows a rating dialog that neither back press nor outside touch dismisses. onCreate checks five
 * child views in order. When all five exist, it keeps them in binding and installs click listeners
 * on the close image and on the submit text. A missing view ends in a NullPointerException that
 * names its resource.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.click.ActionClickListener2
import app.click.ClickDispatcher
import app.ui.binding.RatingItemBinding
import net.sollelor.app.ui.widget.RatingView
import vault.ViewLookup

class RatingDialog(activity: Activity): Dialog(activity) {
    /**
     * Set only at the end of a successful onCreate; reading it before then, or after a failed
     * lookup, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RatingItemBinding
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val rootView = layoutInflater.inflate(0x7f0c00b9, null, false)
        // id of the child view looked up last, reported when it is missing
        var missingId = 0x7f0900e5
        val closeImage = ViewLookup.findChildView(0x7f0900e5, rootView) as ImageView?
        if (closeImage != null) {
            missingId = 0x7f090112
            val ratingView = ViewLookup.findChildView(0x7f090112, rootView) as RatingView?
            if (ratingView != null) {
                missingId = 0x7f0901a4
                // This image is only checked for presence and is not kept in the binding.
                if ((ViewLookup.findChildView(0x7f0901a4, rootView) as ImageView?) != null) {
                    missingId = 0x7f0902d3
                    val submitText = ViewLookup.findChildView(0x7f0902d3, rootView) as TextView?
                    if (submitText != null) {
                        missingId = 0x7f09033f
                        val laterText = ViewLookup.findChildView(0x7f09033f, rootView) as TextView?
                        if (laterText != null) {
                            binding = RatingItemBinding(rootView as RelativeLayout, closeImage, ratingView, submitText, laterText)
                            setContentView(rootView)
                            // Together with the next line, leaves the close image and the submit
                            // text as the ways this dialog reacts to the user.
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            closeImage.setOnClickListener(ClickDispatcher(this, 10))
                            submitText.setOnClickListener(ActionClickListener2(this, 6))
                            return
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that returned null, so the exception names
        // that view.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
