package action

import app.click.openRecover
import com.vungle.warren.utility.try__2
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecentFileActivity

/** A recent file's tap once its ad is done: opens the file detail. */
class ClickRecoverAction(
    private val activity: RecentFileActivity,
    private val bean: ScanFileBean,
    private val kind: Int
) : Runnable {
    override fun run() {
        try__2.launch(activity.scope) { openRecover(activity, bean) }
    }
}
