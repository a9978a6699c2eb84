package androidx.activity

import net.sollelor.app.ui.unzip.UnZipActivity

/** The app's Runnables under this name; [kind] picks the job. */
class FinishUnZipTask(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                // the archive could not be read: close the screen
                (target as UnZipActivity).finish()
            }
            else -> {}
        }
    }
}
