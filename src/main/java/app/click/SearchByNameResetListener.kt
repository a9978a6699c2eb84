/*
 * Dispatches search-screen clicks by mode. Mode 0 resets the search and mode 1 forwards the view
 * to onViewClick. Any other mode empties ScanCache.items, removes a MiscUtil entry and hides the
 * clear button.
 */
package app.click

import android.view.View
import com.vungle.warren.utility.try__2
import app.scan.ScanCache
import net.sollelor.app.ui.activity.SearchByNameActivity
import net.sollelor.app.utils.MiscUtil

class SearchByNameResetListener(
    val activity: SearchByNameActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.resetSearch()
            }
            1 -> {
                activity.onViewClick(v)
            }
            else -> {
                ScanCache.items.clear()
                MiscUtil.remove(try__2.native__3(byteArrayOf(), byteArrayOf()))
                activity.binding.clearButton.visibility = View.GONE
                // The tag layout is refilled from ScanCache only after items was cleared above.
                activity.binding.tagLayout.setTags(ScanCache.tagList())
            }
        }
    }
}
