/*
 * Saves the current time in shared preferences under a fixed key, then asks ScanFileListActivity
 * to close after 100 ms.
 */
package app.click

import com.blankj.utilcode.util.SPUtils
import com.vungle.warren.utility.try__2
import net.sollelor.app.ui.activity.ScanFileListActivity

class ScanFileListTimeAction(
    private val activity: ScanFileListActivity
) : () -> Unit {
    override fun invoke() {
        SPUtils.getInstance().put(try__2.native__3(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        activity.closeActivityDelayed(100L)
    }

}
