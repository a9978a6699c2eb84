package app.click

import android.view.View
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import app.scan2.FileScanUtils
import net.sollelor.app.ui.activity.ScanFileActivity
import net.sollelor.app.utils.showView

suspend fun ScanFileActivity.preparing(){
    startTime = System.currentTimeMillis()
    scanning = true
    showView(progressBinding.statusText)
    progressBinding.footer.visibility = View.INVISIBLE
    progressBinding.panel.visibility = View.GONE
    if (progressBinding.animation.visibility != View.VISIBLE){
        //没有显示的情况下显示动画
        progressBinding.animation.also {
            it.visibility = View.VISIBLE
            it.playAnimation()
        }
    }

    if (FileScanUtils.lastFileCount != -999){
        //至少完成过一次扫描时，延迟后跳转到结果页
        delay(TimeUnit.SECONDS.toMillis(4))
        navigateToResults()
    }
}
