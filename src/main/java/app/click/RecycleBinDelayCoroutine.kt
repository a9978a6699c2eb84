/*
 * Permanently removes a recycle-bin entry on the IO dispatcher by deleting its database record and
 * the file at its recover path. It then logs a click event that includes the file's category.
 */
package app.click

import com.blankj.utilcode.util.FileUtils
import com.vungle.warren.utility.try__2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.FileViewUtils

suspend fun delayThenPurge(activity: RecycleBinActivity, bean: ScanFileBean) {
    withContext(Dispatchers.IO) {
        // Locking on the activity keeps these deletes from interleaving with the recover path's
        // deletes.
        synchronized(activity) { try__2.dbHelper.deleteFileInDb(bean); FileUtils.delete(bean.recoverPath) }
        AnalyticsLogger.logClickEvent(try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()) + FileViewUtils.getCategoryName(bean.extension))
    }
}
