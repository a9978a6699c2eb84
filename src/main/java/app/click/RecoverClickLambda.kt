/*
 * Handles a recover action for a single ScanFileBean, and does nothing if the RecoverActivity is
 * no longer alive. It turns off header clicks, then launches a job on activity.scope. The job
 * replaces ScanResultHolder's results with just that bean and starts RecoverOkActivity with one
 * extra from try__2.native__3. It then applies the push-left transition and finishes the current
 * activity.
 */
package app.click

import android.content.Intent
import app.scan2.ScanResultHolder
import app.utils.applyPushLeftTransition
import com.blankj.utilcode.util.ActivityUtils
import com.vungle.warren.utility.try__2
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.RecoverOkActivity

/**
 * 这是一个适配器类
 * 本类中仅实现了执行逻辑
 * @param activity [RecoverActivity]
 * @param bean [ScanFileBean]
 */
class RecoverClickLambda(
    private val activity: RecoverActivity,
    private val bean: ScanFileBean,
) : () -> Unit {
    override operator fun invoke() {
        if (ActivityUtils.isActivityAlive(activity)) {
            // Header clicks are turned off before the launch, so repeat taps cannot start another
            // recovery while the job is still pending.
            activity.binding.header.root.isClickable = false
            try__2.launch(activity.scope) {
                ScanResultHolder.replaceResults(
                    listOf(
                        bean,
                    ),
                )

                val intent = Intent(activity, RecoverOkActivity::class.java).apply {
                    putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()))
                }
                try__2.delay(100)
                ActivityUtils.startActivity(intent)
                applyPushLeftTransition(activity)
                activity.finish()
            }
        }
    }
}
