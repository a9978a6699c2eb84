/*
 * Finishes an extraction in steps. It lists the files under the directory named by the activity's
 * progressText and turns them into ScanFileBean records through collectFiles. It then publishes
 * the records to ScanResultHolder and inserts them into the database. Last, it opens
 * RecoverOkActivity and finishes the current activity.
 */
package app.ui.unzip

import android.content.Intent
import app.scan2.ScanResultHolder
import app.utils.applyPushLeftTransition
import app.utils.logInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.vungle.warren.utility.try__2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.ui.unzip.UnZipActivity

suspend fun finishScan(context: UnZipActivity) {

    val filesTree = FileUtils.listFilesInDir(context.progressText)

    val allFiles = arrayListOf<ScanFileBean>()

    UnZipActivity.collectFiles(filesTree, allFiles)

    logInfo(
        try__2.native__3(byteArrayOf(), byteArrayOf()) + allFiles.size,
        try__2.native__3(byteArrayOf(), byteArrayOf())
    )

    ScanResultHolder.replaceResults(allFiles)

    // Only the database insert runs on the IO dispatcher. The file listing and the activity start
    // stay on the caller's dispatcher.
    withContext(Dispatchers.IO) {
        try__2.dbHelper.insertFiles(allFiles)
    }

    val in2ScanResultActivity = Intent(context, RecoverOkActivity::class.java)
    in2ScanResultActivity.putExtra(
        try__2.native__3(byteArrayOf(), byteArrayOf()),
        if (context.selectedFiles.size == 1) {
            try__2.native__3(byteArrayOf(), byteArrayOf())
        } else {
            try__2.native__3(byteArrayOf(), byteArrayOf())
        }
    )
    in2ScanResultActivity.putExtra(
        try__2.native__3(byteArrayOf(), byteArrayOf()),
        true
    )
    ActivityUtils.startActivity(in2ScanResultActivity)

    applyPushLeftTransition(context)
    context.finish()
}
