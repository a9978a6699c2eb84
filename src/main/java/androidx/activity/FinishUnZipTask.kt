package androidx.activity

import net.sollelor.app.ui.unzip.UnZipActivity

/** A Runnable whose [kind] picks the job; other kinds do nothing. */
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
