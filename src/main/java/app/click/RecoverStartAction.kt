package app.click

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.vungle.warren.utility.try__2
import app.scan2.ScanResultHolder
import app.utils.applyPushLeftTransition
import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.ui.activity.ScanFileListActivity

class RecoverStartAction(
    private val context: ScanFileListActivity
) : () -> Unit {
    override fun invoke() {
        val alive = ActivityUtils.isActivityAlive(context)
        if (alive.not()) {
            return
        }
        try {
            ScanResultHolder.replaceResults(context.selectedFiles)
            val targetClass = RecoverOkActivity::class.java
            val intent = Intent(context, targetClass)
            val key = try__2.native__3(byteArrayOf(), byteArrayOf())
            val value = try__2.native__3(byteArrayOf(), byteArrayOf())
            intent.putExtra(key, value)
            ActivityUtils.startActivity(intent)
            context.applyPushLeftTransition()
            context.clearSelectedFiles()
            context.binding.container.refreshAdapter(ScanFileListActivity.scanType)
        } catch (t: Throwable) {
            // Failures while starting the recovery screen are ignored
        }
    }
}
