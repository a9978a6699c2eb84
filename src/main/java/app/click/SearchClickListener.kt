/*
 * Dispatches a search-screen click by type: 0 calls onSearchClicked with the clicked view, and any
 * other value calls showSearchResults.
 */
package app.click

import android.view.View
import net.sollelor.app.ui.activity.SearchByNameActivity

class SearchClickListener(
    private val activity: SearchByNameActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                activity.onSearchClicked(v)
            }
            else -> {
                activity.showSearchResults()
            }
        }
    }
}
