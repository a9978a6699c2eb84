package app.click

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.vungle.warren.utility.try__2
import app.utils.applyPushLeftTransition
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.ScanFileActivity

class MainToScanAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val scanActivity = ScanFileActivity::class.java
        val i = Intent(activity, scanActivity)
        val scanType = try__2.native__3(byteArrayOf(), byteArrayOf())
        val type = try__2.native__3(byteArrayOf(), byteArrayOf())
        i.putExtra(scanType, type)
        ActivityUtils.startActivity(i)
        activity.applyPushLeftTransition()
    }
}
