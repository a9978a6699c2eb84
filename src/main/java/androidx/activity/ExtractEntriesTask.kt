package androidx.activity

import kotlinx.coroutines.runBlocking
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.ArchiveExtractor

/** A Runnable whose [kind] picks the job; other kinds do nothing. */
class ExtractEntriesTask(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                // extract the selected entries (run on a pool thread)
                val activity = target as UnZipActivity
                runBlocking {
                    ArchiveExtractor.doExtract(activity, activity.selectedFiles, activity.rootDirectory, activity.archiveState)
                }
            }
            else -> {}
        }
    }
}
