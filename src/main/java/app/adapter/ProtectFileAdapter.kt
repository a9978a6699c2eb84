/*
 * Shows protected files in a RecyclerView, one inflated row per bean in items. Each holder binds
 * its child views once when created and fails fast if the layout lacks one. Binding fills in a
 * preview, name, compact size and a deletion time that reads "Just" for recent entries, and sets a
 * row click handler of kind 5 with the adapter and bean.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DetailBinding
import app.click.ActionClickListener
import app.click.ProtectFileLambda
import com.blankj.utilcode.util.TimeUtils
import app.utils.formatCompactNumber
import java.util.ArrayList
import net.sollelor.app.R
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.ui.activity.FileProtectActivity
import net.sollelor.app.utils.FileViewUtils
import views.ViewLookup

/**
 * Rows come straight from items by position, so changes to that list show only after the adapter
 * is notified.
 */
class ProtectFileAdapter(
    val context: FileProtectActivity,
    val items: ArrayList<ProtectFileBean>,
    val listener: ProtectFileLambda,
) : RecyclerView.Adapter<ProtectFileAdapter.ProtectViewHolder>() {
    inner class ProtectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: DetailBinding = bindViews(view)

        // Looks up every child view of the item; the first missing one is reported by its resource name
        private fun bindViews(view: View): DetailBinding {
            // missingId is set to each id just before its lookup, so when a lookup returns null
            // the id of that view is the one reported below.
            var missingId = 2131296518
            val timeText = ViewLookup.findChildById(2131296518, view) as TextView?
            if (timeText != null) {
                missingId = 2131296581
                val fileNameText = ViewLookup.findChildById(2131296581, view) as TextView?
                if (fileNameText != null) {
                    missingId = 2131296583
                    val fileSizeText = ViewLookup.findChildById(2131296583, view) as TextView?
                    if (fileSizeText != null) {
                        missingId = 2131296637
                        val previewImage = ViewLookup.findChildById(2131296637, view) as ImageView?
                        if (previewImage != null) {
                            missingId = 2131296823
                            val typeIcon = ViewLookup.findChildById(2131296823, view) as ImageView?
                            if (typeIcon != null) {
                                missingId = 2131296824
                                val previewFrame = ViewLookup.findChildById(2131296824, view) as FrameLayout?
                                if (previewFrame != null) {
                                    missingId = 2131296875
                                    val shareIcon = ViewLookup.findChildById(2131296875, view) as ImageView?
                                    if (shareIcon != null) {
                                        missingId = 2131297114
                                        // The card and linear layout are only checked for
                                        // presence; DetailBinding keeps the seven views found
                                        // before them.
                                        if (ViewLookup.findChildById(2131297114, view) as CardView? != null) {
                                            missingId = 2131297125
                                            if (ViewLookup.findChildById(2131297125, view) as LinearLayout? != null) {
                                                return DetailBinding(
                                                    timeText,
                                                    fileNameText,
                                                    fileSizeText,
                                                    previewImage,
                                                    typeIcon,
                                                    previewFrame,
                                                    shareIcon
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the remembered id
            // into its resource name, which ends the exception message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(
                com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProtectViewHolder {
        // Inflating with parent but attachToRoot false lets the row take its layout params from
        // the RecyclerView without adding it there; RecyclerView attaches it itself.
        val view = LayoutInflater.from(context).inflate(R.layout.file_last_item, parent, false)
        return ProtectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ProtectViewHolder, position: Int) {
        val data = items[position]

        val fileName = data.protectPath
        val extension = data.extension
        holder.binding.run {
            // Preview drawing is delegated; it gets the stored protected path and extension plus
            // the four preview views.
            FileViewUtils.showPreview(
                context,
                fileName,
                extension,
                shareIcon,
                typeIcon,
                previewFrame,
                previewImage
            )
            fileNameText.setText(data.fileName)
            fileSizeText.setText(formatCompactNumber(data.fileSize))
            val time = data.deleteTime
            // Three minutes is 180000 ms: a file deleted 100000 ms ago shows "Just", one deleted
            // 200000 ms ago shows its formatted time. A deleteTime in the future also gives a
            // negative difference and shows "Just".
            if (System.currentTimeMillis() - time < 1000 * 60 * 3) {
                timeText.setText("Just")
            } else {
                timeText.setText(TimeUtils.millis2String(time))
            }
        }
        // A fresh listener is set on every bind, so a recycled row always carries the bean now at
        // its position.
        holder.itemView.setOnClickListener(ActionClickListener(5, this, data))
    }
}
