/*
 * Handles four kinds of click through one View.OnClickListener, picked by the integer branch code.
 * The types of the two untyped arguments depend on that code.
 */
package app.click

import android.view.View
import app.adapter.FileListAdapter
import app.dialog.CounterDialog
import app.scan.FileItem
import app.ui.binding.FileInfoBinding
import com.vungle.warren.utility.try__2
import kotlin.jvm.internal.Ref
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.ArchiveEntry
import net.sollelor.app.utils.FileViewUtils

/**
 * Both arguments are cast on every click, so a mismatch with branch throws ClassCastException when
 * the view is clicked, not when the handler is built.
 */
class ClickHandler(private val branch: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (branch) {
            // Logs an analytics event, then opens the bean's file path in a viewer chosen by the
            // activity's file type.
            0 -> { val activity = first as RecoverActivity; val item = second as ScanFileBean
                AnalyticsLogger.logEventWithParams(try__2.native__3(byteArrayOf(), byteArrayOf())); FileViewUtils.openFileWithViewer(activity, activity.getFileType(), item.filePath)
            }
            1 -> { val adapter = first as FileListAdapter; val fileItem = second as FileItem
                adapter.listener?.onItemClick(fileItem)
            }
            // The shared counter is lowered before the dialog is updated, so the dialog sees the
            // new value; nothing here stops it going below zero.
            2 -> { val counter = first as Ref.IntRef; val binding = second as FileInfoBinding
                counter.element--; CounterDialog.updateCounter(binding, counter)
            }
            else -> { val item = first as ArchiveEntry; val adapter = second as app.ui.unzip.FileListAdapter
                if (item.isFolder) adapter.onItemClick(item)
            }
        }
    }
}
