/*
 * Starts the recent-files activity from the main activity, then applies the push-left transition
 * right after the start call.
 */
package app.click

import android.content.Intent
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.RecentFileActivity
import app.utils.applyPushLeftTransition

class OpenRecentFilesAction(private val activity: MainActivity) : () -> Unit {
	override fun invoke() {
		activity.startActivity(Intent(activity, RecentFileActivity::class.java))
		applyPushLeftTransition(activity)
	}
}
