/*
 * Two-way click dispatch for the search screen: mode 0 resets the search, and every other mode
 * forwards the clicked view to onViewClick.
 */
package app.click

import android.view.View
import net.sollelor.app.ui.activity.SearchByNameActivity

class SearchByNameSimpleListener(
    val activity: SearchByNameActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.resetSearch()
            }
            else -> {
                activity.onViewClick(v)
            }
        }
    }
}
