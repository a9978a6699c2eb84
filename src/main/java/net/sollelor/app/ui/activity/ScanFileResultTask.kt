/*
 * Records the current time in shared preferences, then asks the owning result screen to close
 * after 100 milliseconds.
 */
package net.sollelor.app.ui.activity

import com.blankj.utilcode.util.SPUtils
import com.vungle.warren.utility.try__2

class ScanFileResultTask(private val activity: ScanFileResultActivity) : () -> Unit {
    override fun invoke() {
        SPUtils.getInstance().put(try__2.native__3(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        activity.closeActivityDelayed(100L)
    }
}
