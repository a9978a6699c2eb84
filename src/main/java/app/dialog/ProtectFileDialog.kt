/*
 * Shows the details of one protected file. The title is chosen by file extension, the path and
 * compact-size lines have highlighted labels, and a preview and click handlers are set up. The
 * constructor's action objects are stored as no-argument functions, and the click listeners
 * receive the dialog itself. A null file bean makes the dialog dismiss itself right after its
 * content is set.
 */
package app.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.click.ActionClickListener2
import app.click.ClickDispatcher
import app.click.ClickRouter
import app.click.ProtectFileAction
import app.click.SubmitProtectFileAction
import app.click.ViewClickListener
import app.config.ValueRules
import app.ui.binding.DialogFileDetailBinding
import app.utils.formatCompactNumber
import com.blankj.utilcode.util.ColorUtils
import net.sollelor.app.R
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.ui.activity.FileProtectActivity
import net.sollelor.app.utils.FileViewUtils

class ProtectFileDialog(
    activity: FileProtectActivity,
    val protectFile: ProtectFileBean?,
    actions: ProtectFileAction,
    handler: SubmitProtectFileAction,
    ) : BaseDialog(activity) {

    /**
     * ProtectFileAction is assignable to () -> Unit, so it can be held as a plain function value.
     */
    val actions: () -> Unit = actions
    val handler: () -> Unit = handler

    // Colors the first occurrence of targetText inside fullText.
    fun highlightText(fullText: String, targetText: String, textView: TextView) {
        val spannable = SpannableString(fullText)
        // Callers pass fullText as the label plus two spaces plus a value, so startIndex is 0. A
        // 5-character label gets colored over indices 0 to 5, end exclusive.
        val startIndex = fullText.indexOf(targetText)

        val endIndex = startIndex + targetText.length
        spannable.setSpan(
            ForegroundColorSpan(
                ColorUtils.getColor(R.color.primary)
            ), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannable
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val viewBinding = DialogFileDetailBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)

        super.onCreate(savedInstanceState)

        // protectFile is a val, so after this check it is smart-cast to non-null for the rest of
        // the method.
        if (protectFile == null){
            dismiss()
            return
        }

        viewBinding.headerBinding.label.visibility = View.GONE
        viewBinding.headerBinding.content.apply {
            this as TextView
            // Extensions listed in QUATERNARY_VALUES get the restore title; all others get the
            // protected-file title.
            val text = if (protectFile.extension in ValueRules.QUATERNARY_VALUES) {
                this@ProtectFileDialog.context.getString(R.string.restore_file)
            } else {
                this@ProtectFileDialog.context.getString(R.string.title_protected_file)
            }

            setText(text)
        }

        highlightText(context.getString(R.string.title_show_protect_image2) + "  " + protectFile.originalFilePath, context.getString(R.string.title_show_protect_image2), viewBinding.subtitleText)

        // The file size is shown through formatCompactNumber rather than as raw bytes.
        highlightText(context.getString(R.string.title_show_protect_image3) + "  " + formatCompactNumber(protectFile.fileSize), context.getString(R.string.title_show_protect_image3), viewBinding.captionText)


        FileViewUtils.showPreview(context, protectFile.protectPath, protectFile.extension, viewBinding.iconThree, viewBinding.iconTwo, viewBinding.frameContent, viewBinding.iconOne)


        viewBinding.iconThree.setOnClickListener(ViewClickListener(this, 10))

        viewBinding.frameContent.setOnClickListener(ClickRouter(this, 9))

        viewBinding.headerBinding.content.setOnClickListener(ClickDispatcher(this, 9))

        // This view serves as the delete button: it is made visible, relabeled and given its own
        // click listener.
        viewBinding.titleText.apply {
            visibility = View.VISIBLE
            setText(R.string.btn_file_delete)
            setOnClickListener(ActionClickListener2(this@ProtectFileDialog, 5))
        }
    }

}
