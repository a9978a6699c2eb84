/*
 * Loads an archive's entry listing and shows it. parseZip reads the archive record from the intent
 * and sets the title, archive path and breadcrumbs. On the IO dispatcher it then computes an
 * output folder and fills filesByDirectory from archiveState using rootPath. Exceptions from
 * loading post UI tasks instead of propagating. On success the loading panel is hidden and a
 * FileListAdapter, wired to SelectionHandler and FolderResetHandler, is attached.
 * ParseZipCoroutine wraps the call as a suspend block.
 */
package app.ui.unzip

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.vungle.warren.utility.try__2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.RecoverUtils
import net.sf.sevenzipjbinding.SevenZipException
import java.io.File

suspend fun UnZipActivity.parseZip() {
    val scanFileBean =
        intent?.getParcelableExtra<ScanFileBean>(try__2.native__3(byteArrayOf(), byteArrayOf()))
    // With no extra, the title becomes an empty string.
    currentTitle = scanFileBean?.filePath ?: ""
    archiveState.archivePath = currentTitle
    // Keeps only the last path segment, for example "/sdcard/a/b.zip" gives "b.zip".
    rootDirectory = File(currentTitle).name
    refreshBreadcrumbs()
    AnalyticsLogger.logWarningEvent(try__2.native__3(byteArrayOf(), byteArrayOf()))
    var parseSuc = withContext(Dispatchers.IO) {
        // Strips only the last extension, for example "b.tar.gz" gives "b.tar". A name with no dot
        // is kept whole.
        var fileNameWithoutExtension = File(currentTitle).name
        val lastDotIndex = fileNameWithoutExtension.lastIndexOf(".")
        if (lastDotIndex != -1) {
            fileNameWithoutExtension = fileNameWithoutExtension.substring(0, lastDotIndex)
        }
        // Adds the archive's MD5 to the folder name, so archives with the same name get separate
        // folders. Hashing reads the whole file, which is why this runs on IO.
        progressText =
            RecoverUtils.appDataSubDir + "/" + fileNameWithoutExtension + "_" + FileUtils.getFileMD5ToString(
                File(currentTitle)
            ) + "/"
        try {
            // The try expression's Boolean becomes the withContext result. rootPath is the value
            // ZipPathHandler stored.
            filesByDirectory = archiveState.loadEntries(rootPath)
            true  // 成功时返回 true
        } catch (e: SevenZipException) {
            e.printStackTraceExtended()
            // 7-Zip 相关的异常处理
            runOnUiThread(ActionRunnable(this@parseZip, 0))
            // Prefers the cause's message when there is one.
            val exceptionMessage = e.cause?.message ?: e.message.toString()
            val matchesKnownError = exceptionMessage.contains(try__2.native__3(byteArrayOf(), byteArrayOf())) ||
                    exceptionMessage.contains(try__2.native__3(byteArrayOf(), byteArrayOf())) ||
                    exceptionMessage.contains(try__2.native__3(byteArrayOf(), byteArrayOf()))
            if (matchesKnownError) {
                // The UI task is posted only while the activity is still alive.
                if (ActivityUtils.isActivityAlive(this@parseZip)) {
                    runOnUiThread(androidx.appcompat.app.ActivityTask(this@parseZip, 10))
                }
            }
            false  // 失败时返回 false
        } catch (e: Exception) {
            // 其他异常
            runOnUiThread(androidx.activity.FinishUnZipTask(this@parseZip, 8))
            false  // 失败时返回 false
        }
    }
    // Execution is back on the caller's dispatcher, so the view updates below are made there.
    if (parseSuc) {
        AnalyticsLogger.logWarningEvent(try__2.native__3(byteArrayOf(), byteArrayOf()))
        binding.animationTwo.cancelAnimation()
        binding.panelLeft.visibility = View.GONE
        binding.subtitleText.visibility = View.VISIBLE
        binding.checkBox.visibility = View.VISIBLE
        // If no listing exists under this key, a toast is shown instead of an adapter.
        val entries = filesByDirectory[try__2.native__3(byteArrayOf(), byteArrayOf())]
        entries?.apply {
            fileAdapter = FileListAdapter(
                this@parseZip,
                this@apply,
                SelectionHandler(this@parseZip),
                FolderResetHandler(this@parseZip)
            )
            val files = filesByDirectory[currentDirectory]
            // This overrides the earlier VISIBLE setting: the select-all box shows only if the
            // current directory holds at least one non-folder entry.
            val hasFiles = files?.any { !it.isFolder } ?: false
            binding.checkBox.visibility = if (hasFiles) View.VISIBLE else View.GONE
            binding.recyclerView.layoutManager = LinearLayoutManager(this@parseZip)
            binding.recyclerView.adapter = fileAdapter
        } ?: ToastUtils.showShort(try__2.native__3(byteArrayOf(), byteArrayOf()))
    }
}

/** parseZip() as a coroutine block (PathSelectedLambda launches it after a password is given). */
class ParseZipCoroutine(private val activity: UnZipActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.parseZip()
}
