package adflow

import android.view.View
import net.sollelor.app.ui.activity.RecentFileActivity

/** The recent-files toolbar's back arrow: leaves as the back key does. */
class NavigationClickListener(private val activity: RecentFileActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
