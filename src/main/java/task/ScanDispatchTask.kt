/*
 * Performs one deferred action chosen by kind, casting target and payload to the types that action
 * expects. Kind 0 hands a provider's value to a ResultCollector; kind 1 opens ScanFileListActivity
 * with a FileGroup's folders; any other kind opens a file from SearchByNameActivity.
 */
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
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val collector = target as ResultCollector
                val provider = payload as Provider<*>
                synchronized(collector) {
                    // Under the collector's lock, the value is added if list exists; otherwise the
                    // provider itself waits in pending.
                    collector.list?.add(provider.get()!!) ?: collector.pending.add(provider)
                }
            }

            1 -> {
                val activity = target as ScanFileResultActivity
                val group = payload as FileGroup
                // The action is dropped if the activity has already finished or been destroyed.
                if (!ActivityUtils.isActivityAlive(activity)) return

                ScanFileListActivity.scanType = ScanFileResultActivity.scanType

                // Clearing first means files from a previous group don't remain in the static
                // list.
                ScanFileListActivity.initialFiles.clear()
                ScanFileListActivity.initialFiles.addAll(group.folders!!)
                ActivityUtils.startActivity(ScanFileListActivity::class.java)
                applyPushLeftTransition(activity)
                activity.adLoader?.loadAd(activity)
            }

            else -> {
                val activity = target as SearchByNameActivity
                val file = payload as ScanFileBean
                if (!ActivityUtils.isActivityAlive(activity)) return

                // openFile runs as a coroutine in the activity's own scope.
                activity.scope.launch {
                    activity.openFile(file)
                }
            }
        }
    }
}
