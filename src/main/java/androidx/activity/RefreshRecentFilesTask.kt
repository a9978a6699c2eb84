package androidx.activity

import net.sollelor.app.ui.activity.RecentFileActivity

/** A Runnable whose [kind] picks the job; other kinds do nothing. */
class RefreshRecentFilesTask(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> (target as RecentFileActivity).refreshList()
            else -> {}
        }
    }
}
