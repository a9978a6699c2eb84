/*
 * Opens the search-by-name screen from MainActivity when invoked, then applies the push-left
 * transition to the launching activity.
 */
package app.click

import android.content.Intent
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.SearchByNameActivity
import app.utils.applyPushLeftTransition

class MainSearchAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, SearchByNameActivity::class.java))
        applyPushLeftTransition(activity)
    }
}
