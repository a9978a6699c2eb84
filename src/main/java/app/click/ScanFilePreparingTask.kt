/*
 * Puts ScanFileActivity into its scanning state and, when lastFileCount is not -999, starts the
 * scan job after a pause; ScanFilePreparingTask wraps this as a suspend (CoroutineScope) -> Unit
 * so it can be launched in a scope.
 */
package app.click

import android.view.View
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import app.scan2.FileScanUtils
import net.sollelor.app.ui.activity.ScanFileActivity
import app.utils.showView

suspend fun ScanFileActivity.preparing(){
    startTime = System.currentTimeMillis()
    isScanning = true
    showView(binding.statusText)
    // INVISIBLE keeps the footer's layout space, while the panel is removed from layout with GONE.
    binding.footer.visibility = View.INVISIBLE
    binding.panel.visibility = View.GONE
    // The animation is only started when it is not already visible, so one that is already showing
    // is not restarted.
    if (binding.animation.visibility != View.VISIBLE){
        //没有显示的情况下显示动画
        binding.animation.also {
            it.visibility = View.VISIBLE
            it.playAnimation()
        }
    }

    // When lastFileCount equals -999, startScanJob is not called here; otherwise the call waits 4
    // seconds (4000 ms) before starting it.
    if (FileScanUtils.lastFileCount != -999){
        //至少完成过一次扫描时，延迟后跳转到结果页
        delay(TimeUnit.SECONDS.toMillis(4))
        startScanJob(this)
    }
}

/** The click on the start button runs [preparing] in the screen's scope. */
class ScanFilePreparingTask(private val activity: ScanFileActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the call simply runs preparing on the stored activity.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.preparing()
}
