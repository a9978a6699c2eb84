/*
 * Runnable posted to the UI thread. Action 0 hides the right panel, and any other value calls
 * updateProgress with fixed arguments.
 */
package app.ui.unzip

import android.view.View
import net.sollelor.app.ui.unzip.UnZipActivity

class ActionRunnable(private val activity: UnZipActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.binding.panelRight.visibility = View.GONE
            }
            else -> {
                activity.updateProgress(5, 0L, 0L)
            }
        }
    }
}
