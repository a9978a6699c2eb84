/*
 * Stores the chosen path as rootPath and submits ExtractEntriesTask to a cached thread pool.
 * parseZip passes rootPath to loadEntries.
 */
package app.ui.unzip

import com.blankj.utilcode.util.ThreadUtils
import net.sollelor.app.ui.unzip.UnZipActivity

class ZipPathHandler(private val activity: UnZipActivity) : (String) -> Unit {
    override fun invoke(e: String) {
        activity.rootPath = e
        ThreadUtils.getCachedPool().submit(androidx.activity.ExtractEntriesTask(activity, 7))
    }
}
