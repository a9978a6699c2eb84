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
        val privateFolderItemTextView = layoutInflater.inflate(0x7f0c0057, null, false)
        // id of the child view looked up last, reported when it is missing
        var missingId = 0x7f0900a5
        val message = ViewLookup.findChildView(0x7f0900a5, privateFolderItemTextView) as TextView?
        if (message != null) {
            missingId = 0x7f0900fe
            val previewImageImageView = ViewLookup.findChildView(0x7f0900fe, privateFolderItemTextView) as ImageView?
            if (previewImageImageView != null) {
                missingId = 0x7f0900ff
                val fileLogImageView = ViewLookup.findChildView(0x7f0900ff, privateFolderItemTextView) as ImageView?
                if (fileLogImageView != null) {
                    missingId = 0x7f09024c
                    val fileSizeTextView = ViewLookup.findChildView(0x7f09024c, privateFolderItemTextView) as TextView?
                    if (fileSizeTextView != null) {
                        val binding = FileInfoBinding(privateFolderItemTextView as LinearLayout, message, previewImageImageView, fileLogImageView, fileSizeTextView)
                        setContentView(privateFolderItemTextView)
                        val count = Ref.IntRef().apply {
                            element = FileViewUtils.getViewMode()
                        }
                        updateCounter(binding, count)
                        fileLogImageView.setOnClickListener(ClickHandler(2, count, binding))
                        previewImageImageView.setOnClickListener(MultiClickListener(2, count, binding))
                        message.setOnClickListener(VaultClickListener(3, count, this))
                        return
                    }
                }
            }
        }
        val resourceName = privateFolderItemTextView.resources.getResourceName(missingId)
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
