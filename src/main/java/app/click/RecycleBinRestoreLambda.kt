package app.click

import com.vungle.warren.utility.try__2
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecycleBinActivity

class RecycleBinRestoreLambda(
    val bean: ScanFileBean,
    val activity: RecycleBinActivity
) : () -> Unit {

    override fun invoke() {
        // Runs the restore of the bean in the activity's scope
        try__2.launch(activity.scope) { delayThenPurge(activity, bean) }
    }
}
