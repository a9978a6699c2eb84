/*
 * Lists recycle-bin files in a RecyclerView, one inflated row per bean in items. Binding shows a
 * preview from the recovered path, the name, and size and time lines whose leading label is drawn
 * in an accent color, then sets a row click handler of kind 6 with the adapter and bean.
 */
package app.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FileItemBinding
import app.click.ActionClickListener
import app.click.RecycleBinBeanDialogLambda
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import app.utils.formatCompactNumber
import java.util.ArrayList
import net.sollelor.app.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.utils.FileViewUtils

class RecycleBinAdapter(
    val context: RecycleBinActivity,
    val items: ArrayList<ScanFileBean>,
    val listener: RecycleBinBeanDialogLambda,
) : RecyclerView.Adapter<RecycleBinAdapter.ScanViewHolder>() {
    inner class ScanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * FileItemBinding.bind looks up the row's views once per holder, so onBindViewHolder
         * reuses them without searching.
         */
        val binding = FileItemBinding.bind(view)

        /**
         * Colors only the first occurrence of highlight in text. Callers pass text that begins
         * with highlight, so the span starts at 0; with a four-character label it covers indices 0
         * to 4.
         */
        fun setHighlightedText(text: String, highlight: String, view: TextView) {
            val spannable = SpannableString(text)
            val start = text.indexOf(highlight)
            val end = start + highlight.length
            spannable.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.colorEB832C)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.setText(spannable)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.file_item, parent, false)
        return ScanViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: ScanViewHolder, position: Int
    ) {
        val data = items[position]

        val fileName = data.recoverPath
        val extension = data.extension
        holder.binding.run {
            FileViewUtils.showPreview(
                context,
                fileName,
                extension,
                menuIcon,
                checkIcon,
                thumbFrame,
                thumbnail
            )
            nameText.setText(data.fileName)
            // The size line is the label, two spaces and the compact size, so only the label part
            // is colored.
            holder.setHighlightedText(
                context.getString(R.string.text_file_size) + "  " + formatCompactNumber(data.fileSize),
                context.getString(R.string.text_file_size),
                sizeText
            )
            holder.setHighlightedText(
                context.getString(R.string.text_file_time) + "  " + TimeUtils.millis2String(data.recoverTime),
                context.getString(R.string.text_file_time), dateText
            )
        }
        // Reset on every bind so a recycled row always carries the bean now at its position.
        holder.itemView.setOnClickListener(ActionClickListener(6, this, data))
    }
}
