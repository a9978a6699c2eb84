package app.dialog

import android.app.Activity
import android.app.Dialog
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
    lateinit var binding: RatingItemBinding
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val privateFolderItemTextView = layoutInflater.inflate(0x7f0c00b9, null, false)
        // id of the child view looked up last, reported when it is missing
        var missingId = 0x7f0900e5
        val ratingView = ViewLookup.findChildView(0x7f0900e5, privateFolderItemTextView) as ImageView?
        if (ratingView != null) {
            missingId = 0x7f090112
            val goodImageView = ViewLookup.findChildView(0x7f090112, privateFolderItemTextView) as RatingView?
            if (goodImageView != null) {
                missingId = 0x7f0901a4
                if ((ViewLookup.findChildView(0x7f0901a4, privateFolderItemTextView) as ImageView?) != null) {
                    missingId = 0x7f0902d3
                    val titleTextView = ViewLookup.findChildView(0x7f0902d3, privateFolderItemTextView) as TextView?
                    if (titleTextView != null) {
                        missingId = 0x7f09033f
                        val viewPager2 = ViewLookup.findChildView(0x7f09033f, privateFolderItemTextView) as TextView?
                        if (viewPager2 != null) {
                            binding = RatingItemBinding(privateFolderItemTextView as RelativeLayout, ratingView, goodImageView, titleTextView, viewPager2)
                            setContentView(privateFolderItemTextView)
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            window?.setBackgroundDrawable(ColorDrawable(0))
                            ratingView.setOnClickListener(ClickDispatcher(this, 10))
                            titleTextView.setOnClickListener(ActionClickListener2(this, 6))
                            return
                        }
                    }
                }
            }
        }
        val resourceName = privateFolderItemTextView.resources.getResourceName(missingId)
        throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
