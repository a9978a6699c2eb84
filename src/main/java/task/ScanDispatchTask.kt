package task

import app.scan.FileGroup
import app.utils.applyPushLeftTransition
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.launch
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.ScanFileListActivity
import net.sollelor.app.ui.activity.ScanFileResultActivity
import net.sollelor.app.ui.activity.SearchByNameActivity
import provider.Provider

internal class ScanDispatchTask(
    private val idx: Int,
    private val target: Any,
    private val payload: Any,
) : Runnable {

    override fun run() {
        when (idx) {
            0 -> {
                val host = target as ResultCollector
                val worker = payload as Provider<*>
                synchronized(host) {
                    host.list?.add(worker.get()!!) ?: host.pending.add(worker)
                }
            }

            1 -> {
                val activity = target as ScanFileResultActivity
                val item = payload as FileGroup
                if (!ActivityUtils.isActivityAlive(activity)) return

                ScanFileListActivity.scanType = ScanFileResultActivity.scanType
                val dataList = item.folders!!

                ScanFileListActivity.initialFiles.clear()
                ScanFileListActivity.initialFiles.addAll(dataList)
                ActivityUtils.startActivity(ScanFileListActivity::class.java)
                applyPushLeftTransition(activity)
                activity.adLoader?.loadAd(activity)
            }

            else -> {
                val activity = target as SearchByNameActivity
                val recoveredFile = payload as ScanFileBean
                if (!ActivityUtils.isActivityAlive(activity)) return

                activity.scope.launch {
                    activity.openFile(recoveredFile)
                }
            }
        }
    }
}
