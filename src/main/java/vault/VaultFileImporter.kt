/*
 * Copies the given files into the app's internal vault directory on a coroutine, optionally
 * deleting each source, then inserts the copied entries into the database. The caller's optional
 * callbacks frame the work: startAction first, onProgress once per file, then checkFileAction or
 * noValidFilesAction depending on outcome, and endAction no sooner than three seconds after start.
 */
package vault

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.vungle.warren.utility.try__2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sollelor.app.R
import net.sollelor.app.db.VaultFileBean
import app.db.dao.AppServices
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.FileViewUtils
import app.utils2.FileHelper
import java.io.File
import java.util.concurrent.TimeUnit

object VaultFileImporter {
	/**
	 * Each imported file is placed directly under this directory, keeping its source file name.
	 */
	val vaultDir = PathUtils.getInternalAppFilesPath() + try__2.native__3(byteArrayOf(), byteArrayOf())

	fun handleVaultFile(
		context: Context,
		scope: CoroutineScope,
		files: List<VaultFileBean>,
		isMove: Boolean,
		onProgress: ((Int) -> Unit)?,
		startAction: (() -> Unit)?,
		endAction: (() -> Unit)?,
		checkFileAction: (() -> Unit)?,
		noValidFilesAction: (() -> Unit)?
	) {
		scope.launch {
			val startTime = System.currentTimeMillis()
			startAction?.invoke()
			val validFiles = ArrayList<VaultFileBean>()
			// small batches are spread over about three seconds
			val sleepTime: Long = if (files.size > 100) 0L else TimeUnit.SECONDS.toMillis(3L) / files.size
			var progress = 0
			files.forEach { file ->
				onProgress?.run {
					// The count rises before the copy, so it reports files attempted, not files
					// copied.
					progress++
					invoke(progress)
				}
				file.dateAdded = System.currentTimeMillis()
				file.thumbPath = vaultDir + "/" + FileUtils.getFileName(file.name)
				withContext(Dispatchers.IO) {
					try {
						// The name field is used as the source path; the source is deleted only
						// after the copy returns without throwing.
						FileHelper.copyFile(File(file.name), File(file.thumbPath))
						if (isMove) {
							FileUtils.delete(file.name)
						}
						validFiles.add(file)
					} catch (e: Exception) {
						// files that fail to copy are skipped
					}
				}
				delay(sleepTime)
			}
			if (validFiles.isNotEmpty()) {
				withContext(Dispatchers.IO) {
					AppServices.database().vaultFileDao().insertList(validFiles)
					// The media scan receives the source paths, not the vault copies.
					FileViewUtils.scanMediaFiles(context, validFiles.map { it.name }.toTypedArray())
					AnalyticsLogger.logErrorEvent(try__2.native__3(byteArrayOf(), byteArrayOf()))
				}
				checkFileAction?.invoke()
			} else {
				ToastUtils.showShort(R.string.no_valid_files)
				AnalyticsLogger.logErrorEvent(try__2.native__3(byteArrayOf(), byteArrayOf()))
				noValidFilesAction?.invoke()
			}
			// keep the progress visible for at least three seconds
			val leftTime = TimeUnit.SECONDS.toMillis(3L) - (System.currentTimeMillis() - startTime)
			if (leftTime > 0L) {
				delay(leftTime)
			}
			endAction?.invoke()
		}
	}
}
