/*
 * Shows a number with two image buttons that step it and a text button that confirms it. onCreate
 * inflates the layout and looks up four child views one after another. Only if all four exist does
 * it bind them and set the content; otherwise it throws, naming the first missing id. The count
 * lives in one Ref.IntRef, seeded from FileViewUtils.getViewMode(), which the three click
 * listeners share with updateCounter, so each of them sees the others' changes.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.click.ClickHandler
import app.click.MultiClickListener
import app.ui.binding.FileInfoBinding
import kotlin.jvm.internal.Ref
import net.sollelor.app.ui.activity.FileProtectActivity
import net.sollelor.app.utils.FileViewUtils
import vault.VaultClickListener
import vault.ViewLookup
import app.click.FileProtectRefreshAction

class CounterDialog(all: FileProtectActivity, onConfirm: FileProtectRefreshAction): Dialog(
    all, 0x7f120111
) {
    val onConfirm: () -> Unit = onConfirm

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val rootView = layoutInflater.inflate(0x7f0c0057, null, false)
        // id of the child view looked up last, reported when it is missing
        var missingId = 0x7f0900a5
        val okButton = ViewLookup.findChildView(0x7f0900a5, rootView) as TextView?
        if (okButton != null) {
            missingId = 0x7f0900fe
            val incrementButton = ViewLookup.findChildView(0x7f0900fe, rootView) as ImageView?
            if (incrementButton != null) {
                missingId = 0x7f0900ff
                val decrementButton = ViewLookup.findChildView(0x7f0900ff, rootView) as ImageView?
                if (decrementButton != null) {
                    missingId = 0x7f09024c
                    val countText = ViewLookup.findChildView(0x7f09024c, rootView) as TextView?
                    if (countText != null) {
                        val binding = FileInfoBinding(rootView as LinearLayout, okButton, incrementButton, decrementButton, countText)
                        setContentView(rootView)
                        // A shared mutable box rather than a local Int, so every listener created
                        // below reads and writes the same value.
                        val count = Ref.IntRef().apply {
                            element = FileViewUtils.getViewMode()
                        }
                        // Renders the starting value before any click, so the text and the enabled
                        // states match it from the first frame.
                        updateCounter(binding, count)
                        decrementButton.setOnClickListener(ClickHandler(2, count, binding))
                        incrementButton.setOnClickListener(MultiClickListener(2, count, binding))
                        okButton.setOnClickListener(VaultClickListener(3, count, this))
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds that view's id, so
        // getResourceName puts its name into the exception.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun updateCounter(binding: FileInfoBinding, count: Ref.IntRef) {
            binding.textView.text = count.element.toString()
            binding.iconTwo.isEnabled = count.element != 1
            binding.iconOne.isEnabled = count.element != 10
        }
    }
}
