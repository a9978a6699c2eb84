/*
 * Suspending helper that waits the given delay, then opens the main screen, finishes the guide
 * activity and applies a push-left transition.
 */
package app.click

import android.content.Intent
import app.utils.applyPushLeftTransition
import net.sollelor.app.ui.activity.GuideNewActivity
import net.sollelor.app.ui.activity.MainActivity

suspend fun startMainCoroutine(delayMillis: Long, activity: GuideNewActivity) {
    // With the zero delay the language branch passes, this moves straight on.
    com.vungle.warren.utility.try__2.delay(delayMillis)
    activity.startActivity(Intent(activity, MainActivity::class.java))
    activity.finish()
    applyPushLeftTransition(activity)
}
