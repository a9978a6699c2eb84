/*
 * A single click handler that picks one of three behaviours by kind and casts first and second to
 * the types that branch expects. Kind 0 logs an analytics event and opens a scanned file's path in
 * a viewer for the activity's file type. Kind 1 passes a result item to the adapter's listener.
 * Any other kind hands a scanned file to the adapter's callback, throttled by a shared last-click
 * timestamp.
 */
package app.click

import android.view.View
import app.adapter.ResultAdapter
import app.adapter.FileItem
import app.adapter.ScanFileAdapter
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.FileViewUtils

class ItemClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {
    /**
     * If first and second do not match the types the chosen kind expects, the casts throw
     * ClassCastException.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = first as RecoverActivity
                val file = second as ScanFileBean
                AnalyticsLogger.logEventWithParams(com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()))
                FileViewUtils.openFileWithViewer(
                    activity,
                    activity.getFileType(),
                    file.filePath
                )
            }

            1 -> {
                val adapter = first as ResultAdapter
                val item = second as FileItem
                // When the adapter has no listener, the click is dropped without effect.
                adapter.listener?.onItemClick(item)
            }

            else -> {
                val fileAdapter = first as ScanFileAdapter
                val file = second as ScanFileBean
                // ignore clicks that come within one second of the last accepted one
                val now = System.currentTimeMillis()
                // The timestamp is a static field, so the one-second window is shared with any
                // other code that uses it. Only accepted clicks move it: after one accepted at
                // 5000 ms, a click at 5800 is ignored and one at 6000 is accepted and becomes the
                // new mark.
                val allow = if (now - com.google.android.play.core.appupdate.UiHelper.lastClickTime >= 1000L) {
                    com.google.android.play.core.appupdate.UiHelper.lastClickTime = now
                    true
                } else {
                    false
                }
                if (allow) {
                    fileAdapter.onFileClick.invoke(file)
                }
            }
        }
    }
}
