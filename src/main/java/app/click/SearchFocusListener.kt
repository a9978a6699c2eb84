/*
 * When the search field gains focus after a finished search, switches the activity back to input
 * state and resets the search; losing focus changes nothing.
 */
package app.click

import android.view.View
import net.sollelor.app.ui.activity.SearchByNameActivity

class SearchFocusListener(private val activity: SearchByNameActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus && activity.searchState == SearchByNameActivity.ESearchState.ESearchDone) {
            activity.searchState = SearchByNameActivity.ESearchState.ESearchInput
            activity.resetSearch()
        }
    }
}
