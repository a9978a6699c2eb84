/*
 * Copies each scanned file into the app's recovery directory on the IO dispatcher and saves the
 * files that copied to the database in one batch. A file name can gain its detected extension
 * before the copy, and each file's bean is updated with its recovery path and time. When
 * hideAction is set, the whole copy step is skipped. The result flag, the analytics event and the
 * optional animation still run either way.
 */
package app.click

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.vungle.warren.utility.try__2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sollelor.app.db.ScanFileBean
import app.utils.logError
import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.RecoverUtils
import java.io.File

class StartRecoverAction(
    private val activity: RecoverOkActivity, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.hideAction) {
            withContext(Dispatchers.IO) {
                val savedFileList: MutableList<ScanFileBean> = ArrayList()
                for (file in activity.scannedFiles) {
                    // Either catch clears this flag, and only files that still have it set are
                    // saved.
                    var isSucc = true
                    val recoverDir = RecoverUtils.appDataDir
                    try {
                        val currentTime = TimeUtils.getNowMills()
                        val originalFile = File(file.filePath)
                        var newPath: String
                        try {
                            // Keep the name when its extension is usable, otherwise append the detected one
                            if (!TextUtils.isEmpty(originalFile.extension) &&
                                (file.scanType != try__2.native__3(byteArrayOf(), byteArrayOf()) ||
                                        originalFile.extension == file.detectType)
                            ) {
                                newPath =
                                    recoverDir + File.separator + file.fileName
                            } else {
                                // Uses the bean's own extension when there is no detected type.
                                // For example, name "a" with detectType "jpg" becomes "a.jpg".
                                var ext = file.extension
                                if (!TextUtils.isEmpty(file.detectType)) {
                                    ext = file.detectType
                                }
                                // The bean itself is changed, so the new name and extension are
                                // what the database stores.
                                file.extension = ext
                                file.fileName = "${file.fileName}.$ext"
                                newPath =
                                    "$recoverDir${File.separator}${file.fileName}"
                            }

                            // copyRecursively defaults to no overwrite, so it throws if the target
                            // already exists. That throw marks the file as failed.
                            originalFile.copyRecursively(File(newPath))
                            // The path and time are set only after a successful copy.
                            file.recoverPath = newPath
                            file.recoverTime = currentTime
                        } catch (e: Exception) {
                            isSucc = false
                            e.logError()
                        }
                    } catch (e: Exception) {
                        isSucc = false
                        e.logError()
                    }
                    if (isSucc) {
                        savedFileList.add(file)
                    }
                }
                // The insert runs once for the whole batch and is skipped when no file copied.
                if (savedFileList.isNotEmpty()) {
                    try__2.dbHelper.insertFiles(savedFileList)
                }
            }
        }
        activity.hasResult = true
        AnalyticsLogger.logPairEvent(try__2.native__3(byteArrayOf(), byteArrayOf()), activity.filePath)
        // The completion animation starts only when isSaved is set. hasResult is set in every
        // case.
        if (activity.isSaved) {
            RecoverOkActivity.startLottieAnimation(activity)
        }
    }

}
