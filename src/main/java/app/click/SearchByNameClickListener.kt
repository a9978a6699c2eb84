/*
 * Dispatches search-screen clicks by mode. Modes 0 and 1 both forward the view to onViewClick, and
 * any other mode clears the search.
 */
package app.click

import android.view.View
import net.sollelor.app.ui.activity.SearchByNameActivity

class SearchByNameClickListener(
    val activity: SearchByNameActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.onViewClick(v)
            }
            1 -> {
                activity.onViewClick(v)
            }
            else -> {
                activity.clearSearch()
            }
        }
    }
}
