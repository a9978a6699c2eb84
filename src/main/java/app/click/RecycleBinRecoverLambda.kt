/*
 * Runs as a click callback to restore a recycle-bin file. It logs a click, then, in the activity's
 * scope, shows a loading state and recovers the file on the IO dispatcher. It reports the result
 * by toast and analytics. The finally block hides the loading state after success, failure or an
 * exception.
 */
package app.click

import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.vungle.warren.utility.try__2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.utils.logError
import net.sollelor.app.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.FileViewUtils
import net.sollelor.app.utils.KeyBuilder
import net.sollelor.app.utils.RecoverUtils

class RecycleBinRecoverLambda(private val bean: ScanFileBean, private val activity: RecycleBinActivity) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logClickEvent(try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()) + FileViewUtils.getCategoryName(bean.extension))
        activity.scope.launch {
            try {
                // Recovery works on a new bean built from the bin entry's recover path, name, size
                // and extension.
                val item = ScanFileBean(bean.recoverPath, bean.fileName, bean.fileSize, bean.extension)
                val binding = activity.binding; binding.loading.show(); binding.emptyView.visibility = View.VISIBLE
                var success = false
                withContext(Dispatchers.IO) {
                    success = RecoverUtils.recoverFile(item)
                    // The database entry and the bin copy are removed only when recoverFile
                    // reports success. This is done under the same activity lock that the purge
                    // coroutine uses.
                    if (success) synchronized(activity) { try__2.dbHelper.deleteFileInDb(bean); FileUtils.delete(bean.recoverPath) }
                }
                if (!success) { ToastUtils.showLong(R.string.recover_failed) }
                else {
                    // The loading state stays visible during this 1.5 second wait, because finally
                    // runs only after the toast and the dialog dismissal.
                    delay(1500)
                    ToastUtils.showLong(activity.getString(R.string.recovered_to_file, RecoverUtils.getRecoverDir(item.extension)))
                    activity.detailDialog?.dismiss()
                }
                // The event key joins a success or failure tag with the file extension.
                AnalyticsLogger.logClickEvent(try__2.native__3(byteArrayOf(), byteArrayOf()), KeyBuilder.buildKey(if (success) try__2.native__3(byteArrayOf(), byteArrayOf()) else try__2.native__3(byteArrayOf(), byteArrayOf()), bean.extension))
            } catch (e: Exception) { e.logError(); AnalyticsLogger.logClickEvent(try__2.native__3(byteArrayOf(), byteArrayOf()), KeyBuilder.buildKey(try__2.native__3(byteArrayOf(), byteArrayOf()), bean.extension)) }
            finally { activity.binding.loading.hide(); activity.binding.emptyView.visibility = View.GONE }
        }
    }
}
