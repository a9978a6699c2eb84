/*
 * Restores one protected file from a coroutine while the activity shows a spinner and overlay.
 * Recovery, deleting the database record and deleting the protected copy all run on the IO
 * dispatcher. The toast, dialog dismissal and spinner stop run back on the caller's context. An
 * analytics event is logged on every run, keyed by success or failure and the file's extension.
 */
package app.click

import androidx.core.view.isVisible
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.victor.loading.rotate.RotateLoading
import com.vungle.warren.utility.try__2
import app.db.dao.AppServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.sollelor.app.R
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.FileProtectActivity
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.KeyBuilder
import net.sollelor.app.utils.RecoverUtils

// Restores a protected file and, on success, removes its record and the protected copy.
suspend fun protectFileTask(file: ProtectFileBean, activity: FileProtectActivity) {
    // The protected copy is the recovery source, so the ScanFileBean is built from protectPath.
    val scanFile =
        ScanFileBean(file.protectPath, file.fileName, file.fileSize, file.extension)

    (activity.binding.viewThree as RotateLoading).start()
    activity.binding.viewOne.isVisible = true

    // withContext suspends until the IO block returns, so this flag is final when it is checked
    // below.
    var isSuccessful = false
    withContext(Dispatchers.IO) {
        isSuccessful = RecoverUtils.recoverFile(scanFile)
        // The record and the protected copy are removed only after a successful recovery, so a
        // failed restore keeps both.
        if (isSuccessful) {
            AppServices.getInstance().protectFileDao().delete(file)
            FileUtils.delete(file.protectPath)
        }
    }

    if (!isSuccessful) {
        ToastUtils.showLong(R.string.error_occurred)
    } else {
        // Holds the spinner for 1.5 seconds before the success message.
        delay(1500)
        val finishMsg = activity.getString(
            R.string.file_restored_finish,
            RecoverUtils.getRecoverDir(scanFile.extension)
        )
        ToastUtils.showLong(finishMsg)
        AnalyticsLogger.logPartialEvent(
            try__2.native__3(byteArrayOf(), byteArrayOf()),
            try__2.native__3(byteArrayOf(), byteArrayOf())
        )
        activity.protectDialog?.dismiss()
    }
    (activity.binding.viewThree as RotateLoading).stop()
    activity.binding.viewOne.isVisible = false

    AnalyticsLogger.logPartialEvent(
        try__2.native__3(byteArrayOf(), byteArrayOf()),
        KeyBuilder.buildKey(
            if (isSuccessful) try__2.native__3(byteArrayOf(), byteArrayOf())
            else try__2.native__3(byteArrayOf(), byteArrayOf()),
            file.extension
        )
    )
}
