/*
 * Clickable span for the guide screen's policy link: a tap opens the web screen with the policy
 * title and url, and the text is drawn blue and underlined.
 */
package net.sollelor.app.ui.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import net.sollelor.app.R

class WebLinkSpan(private val activity: GuideNewActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebActivity.Launcher.start(activity,
            activity.getString(R.string.policy),
            activity.getString(R.string.f_url0))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = activity.resources.getColor(R.color.blue_color)
        ds.isUnderlineText = true
    }
}
