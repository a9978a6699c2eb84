/*
 * Shows one recycle-bin file's type, path, size and preview, and passes the user's choice back
 * through the two callbacks. onCreate inflates the layout, fills the labels through
 * highlightMatch, has FileViewUtils draw the preview, and wires the clicks. Each action click
 * dismisses the dialog before calling its callback, and with no file the dialog dismisses itself
 * at once.
 */
package app.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import net.sollelor.app.R
import app.click.RecycleBinRecoverLambda
import app.click.RecycleBinRestoreLambda
import app.config.ValueRules
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecycleBinActivity
import app.ui.binding.DialogFileDetailBinding
import net.sollelor.app.utils.FileViewUtils
import app.utils.formatCompactNumber

class FileDetailDialog(
    activity: RecycleBinActivity,
    val file: ScanFileBean?,
    val onRecoverClick: RecycleBinRecoverLambda?,
    val onDeleteClick: RecycleBinRestoreLambda?
) : BaseDialog(activity) {

    // Colors the first occurrence of match inside fullText
    fun highlightMatch(fullText: String, match: String, view: TextView) {
        // For example, fullText "Size:  2K" with match "Size:" gives start 0 and end 5, which
        // colors only the label. The callers build fullText starting with the key, so the match is
        // at index 0.
        val span = SpannableString(fullText)
        val start = fullText.indexOf(match)
        val end = start + match.length

        span.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.color_d39)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        view.text = span
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val originBinding = DialogFileDetailBinding.inflate(layoutInflater)
        // The content view is set before super.onCreate, so BaseDialog's onCreate runs with the
        // layout already attached.
        setContentView(originBinding.root)
        super.onCreate(savedInstanceState)
        if (file != null) {
            val titleBar = originBinding.headerBinding
            titleBar.label.visibility = View.GONE

            // The cases are tested in order, so an extension found in more than one set takes the
            // first label. PRIMARY and TERTIARY values both show as video, and anything unlisted
            // shows as a document.
            titleBar.content.let { tv ->
                (tv as TextView).text = when (file.extension) {
                    in ValueRules.PRIMARY_VALUES -> context.getString(R.string.txt_video)
                    in ValueRules.TERTIARY_VALUES -> context.getString(R.string.txt_video)
                    in ValueRules.SECONDARY_VALUES -> context.getString(R.string.txt_image)
                    else -> context.getString(R.string.txt_doc)
                }
            }

            // Two spaces separate the label from the value, and only the label is colored.
            val originalPath = "${context.getString(R.string.txt_file_path)}  ${file.recoverPath}"
            val keyword = context.getString(R.string.txt_file_path)
            highlightMatch(originalPath, keyword, originBinding.subtitleText)
            val dataValue = "${context.getString(R.string.txt_file_size)}  ${file.fileSize.formatCompactNumber()}"
            val dataKey = context.getString(R.string.txt_file_size)
            highlightMatch(dataValue, dataKey, originBinding.captionText)

            FileViewUtils.showPreview(
                context,
                file.recoverPath,
                file.extension,
                originBinding.iconThree,
                originBinding.iconTwo,
                originBinding.frameContent,
                originBinding.iconOne
            )
            originBinding.iconThree.setOnClickListener {
                dismiss()
            }

            // The recover action dismisses the dialog first and then calls onRecoverClick, which
            // may be null.
            originBinding.frameContent.setOnClickListener {
                dismiss()
                onRecoverClick?.invoke()
            }
            originBinding.frameContent.findViewById<TextView>(R.id.preview_word).setText(R.string.restore_file)
            // The header's content view doubles as the onDeleteClick button.
            originBinding.headerBinding.content.setOnClickListener {
               dismiss()
                onDeleteClick?.invoke()
            }
            val tvEt = originBinding.titleText
            tvEt.visibility = View.VISIBLE
            tvEt.setOnClickListener {
                dismiss()
            }

        } else {
            // With no file to show, the dialog closes itself.
            dismiss()
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }

}
