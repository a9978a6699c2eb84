/*
 * Opens ScanFileActivity from MainActivity when invoked as a no-argument callback. It puts one
 * extra whose key and value both come from try__2.native__3, then applies the push-left transition
 * on the calling activity.
 */
package app.click

import android.content.Intent
import app.utils.applyPushLeftTransition
import com.blankj.utilcode.util.ActivityUtils
import com.vungle.warren.utility.try__2
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.ScanFileActivity

/**
 * 这是一个适配器类
 * 本类中仅实现了执行逻辑
 * @param activity [MainActivity]
 */
class OpenScanFileLambda(
    private val activity: MainActivity,
) : () -> Unit {
    override operator fun invoke() {
        val intent: Intent = Intent(activity, ScanFileActivity::class.java).apply {
            putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()))
        }
        ActivityUtils.startActivity(intent)
        applyPushLeftTransition(activity)
    }
}
