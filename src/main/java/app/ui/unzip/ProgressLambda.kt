/*
 * Posts each progress callback to the UI thread as a ProgressRunnable that carries the same three
 * values.
 */
package app.ui.unzip

import net.sollelor.app.ui.unzip.UnZipActivity

class ProgressLambda(private val context: UnZipActivity) : (Int, Long, Long) -> Unit {

    override fun invoke(progress: Int, done: Long, total: Long) {
        context.runOnUiThread(ProgressRunnable(context, progress, done, total))
    }
}
