/*
 * Adapts GuideNewActivity.addFragment for the held activity into a no-argument callback.
 */
package app.click

import net.sollelor.app.ui.activity.GuideNewActivity

internal class GuideLambda(private val activity: GuideNewActivity) : () -> Unit {

    override fun invoke() {
        GuideNewActivity.addFragment(activity)
    }
}
