package app.update2

import com.google.android.play.core.appupdate.do__2
import com.google.android.play.core.appupdate.if__2
import net.sollelor.app.ui.BaseActivity

class InstallUpdateAction(
    val updateManager: if__2,
    val updateInfo: do__2,
    val activity: BaseActivity
) : () -> Unit {

    override fun invoke() {
        updateManager.do__5(updateInfo, activity)
    }
}
