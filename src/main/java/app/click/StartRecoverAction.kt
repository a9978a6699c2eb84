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
                for (u in activity.scannedFiles) {
                    var isSucc = true
                    val recoverDir = RecoverUtils.appDataDir
                    try {
                        val currentTime = TimeUtils.getNowMills()
                        val originalFile = File(u.filePath)
                        var newPath: String
                        try {
                            // Keep the name when its extension is usable, otherwise append the detected one
                            if (!TextUtils.isEmpty(originalFile.extension) &&
                                (u.scanType != try__2.native__3(byteArrayOf(), byteArrayOf()) ||
                                        originalFile.extension == u.detectType)
                            ) {
                                newPath =
                                    recoverDir + File.separator + u.fileName
                            } else {
                                var ext = u.extension
                                if (!TextUtils.isEmpty(u.detectType)) {
                                    ext = u.detectType
                                }
                                u.extension = ext
                                u.fileName = "${u.fileName}.$ext"
                                newPath =
                                    "$recoverDir${File.separator}${u.fileName}"
                            }

                            originalFile.copyRecursively(File(newPath))
                            u.recoverPath = newPath
                            u.recoverTime = currentTime
                        } catch (e: Exception) {
                            isSucc = false
                            e.logError()
                        }
                    } catch (e: Exception) {
                        isSucc = false
                        e.logError()
                    }
                    if (isSucc) {
                        savedFileList.add(u)
                    }
                }
                if (savedFileList.isNotEmpty()) {
                    try__2.dbHelper.finally__3(savedFileList)
                }
            }
        }
        activity.hasResult = true
        AnalyticsLogger.logPairEvent(try__2.native__3(byteArrayOf(), byteArrayOf()), activity.filePath)
        if (activity.isSaved) {
            RecoverOkActivity.startLottieAnimation(activity)
        }
    }

}
