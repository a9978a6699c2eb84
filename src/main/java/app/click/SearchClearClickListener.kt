/*
 * Handles two search-screen clicks chosen by type. A type of 0 clears the input and, if a search
 * had finished, returns to input state and resets the search; any other value runs the search.
 */
package app.click

import android.view.View
import net.sollelor.app.ui.activity.SearchByNameActivity

class SearchClearClickListener(
    private val activity: SearchByNameActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                activity.binding.searchInput.text.clear()
                // Clearing while still typing keeps the current state; only ESearchDone is reset.
                if (activity.searchState == SearchByNameActivity.ESearchState.ESearchDone) {
                    activity.searchState = SearchByNameActivity.ESearchState.ESearchInput
                    activity.resetSearch()
                }
            }
            else -> {
                activity.onSearchClicked(v)
            }
        }
    }
}
