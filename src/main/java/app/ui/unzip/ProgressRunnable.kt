/*
 * Holds one progress snapshot. When run on the UI thread, it passes the snapshot to updateProgress
 * as status, completed and total.
 */
package app.ui.unzip

import net.sollelor.app.ui.unzip.UnZipActivity

class ProgressRunnable(
    private val context: UnZipActivity,
    private val progress: Int,
    private val done: Long,
    private val total: Long
) : Runnable {
    override fun run() {
        context.updateProgress(status = progress, completed = done, total = total)
    }
}
