package androidx.activity

import net.sollelor.app.ui.activity.RecentFileActivity

/** The app's Runnables under this name; [kind] picks the job. */
class RefreshRecentFilesTask(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> (target as RecentFileActivity).refreshList()
            else -> {}
        }
    }
}
