/*
 * Checks SettingActivity's rows, the WebActivity page, FeedbackActivity and CleanupToolsActivity
 * under Robolectric. Each test builds its screen with full setup, clicks a bound view and reads
 * the result from a shadow: the next started intent, the latest dialog, a toast or isFinishing.
 * Chooser intents are unwrapped through EXTRA_INTENT to inspect the inner share or mail intent.
 * WebActivity is also started from the exact intent the privacy row produced, so that row's extras
 * carry into the loaded page and the toolbar title.
 */
package settings

import android.content.Intent
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.click.ViewClickListener
import app.dialog.RatingDialog
import net.sollelor.app.R
import net.sollelor.app.ui.activity.CleanupToolsActivity
import net.sollelor.app.ui.activity.FeedbackActivity
import net.sollelor.app.ui.activity.SelectLanguageActivity
import net.sollelor.app.ui.activity.SettingActivity
import net.sollelor.app.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

// Settings: each row opens its screen or intent; the web page, the share chooser, the feedback form.
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * The toolbar's navigation icon is found as its first ImageButton child.
     */
    private fun navButton(bar: Toolbar) = (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun rowsOpenTheirScreens() {
        val act = settings()
        val b = act.binding
        // nextStartedActivity removes one intent from the shadow's queue, so each row's launch is
        // read right after its own click and the rows never see each other's intents.
        b.rowOne.performClick()
        assertEquals(SelectLanguageActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        b.rowFour.performClick()
        assertEquals(WebActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        b.rowFive.performClick()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        // The rating row opens a dialog rather than an activity, so it is checked through
        // ShadowDialog.
        b.rowThree.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RatingDialog)
        navButton(b.toolbar).performClick()
        assertTrue(act.isFinishing)
    }

    @Test
    fun shareRowOpensAChooserWithTheShareText() {
        val act = settings()
        act.binding.rowTwo.performClick()
        val chooser = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(act.getString(R.string.share_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE))
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // all extra keys are the hidden "" key: the share text is put last
        val text = act.getString(R.string.share_message, act.getString(R.string.app_name)) + act.packageName
        assertEquals(text, share.getStringExtra(""))
    }

    @Test
    fun privacyRowShowsTheWebPage() {
        val act = settings()
        act.binding.rowFour.performClick()
        // Building WebActivity from the row's own intent carries its extras through, so the test
        // sees exactly what the row put in them.
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
        // The WebView is expected at child index 1 of the header container, so a layout change
        // that moves it breaks this cast.
        val page = (web.header.container as android.view.ViewGroup).getChildAt(1) as WebView
        // url and title share the hidden extra key: the title, put last, is what loads
        val title = act.getString(R.string.privacy_policy)
        // lastLoadedUrl is the string that was passed to loadUrl, which here equals the title
        // string.
        assertEquals(title, shadowOf(page).lastLoadedUrl)
        assertEquals(title, (web.header.toolbar as Toolbar).title)
    }

    @Test
    fun webPageLoadsTheUrlExtraAndItsToolbarCloses() {
        val url = "https://example.org/terms"
        // Only the url is put in the extra here, so the page must load exactly that string.
        val intent = Intent(settings(), WebActivity::class.java).putExtra("", url)
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val page = (web.header.container as android.view.ViewGroup).getChildAt(1) as WebView
        assertEquals(url, shadowOf(page).lastLoadedUrl)
        navButton(web.header.toolbar as Toolbar).performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun feedbackNeedsThirtyCharactersThenOpensTheEmailChooser() {
        val fb = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val text = fb.binding.feedbackText as EditText
        // 29 characters is one short of the thirty required, so there is no chooser, no finish,
        // and at least one toast.
        text.setText("x".repeat(29))
        fb.binding.sendButton.performClick()
        // Idles the main looper so a posted toast has been shown before the count is read.
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(fb).nextStartedActivity)
        assertFalse(fb.isFinishing)
        assertTrue(ShadowToast.shownToastCount() > 0)

        // This body is longer than thirty characters, so the send goes through.
        val body = "The recovered photos open fine, thanks a lot"
        text.setText(body)
        fb.binding.sendButton.performClick()
        val chooser = shadowOf(fb).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // startsWith allows the mail text to carry more after the user's body.
        assertTrue(mail.getStringExtra("")!!.startsWith(body))
        assertTrue(fb.isFinishing)
    }

    @Test
    fun feedbackCloseAndCleanupToolsCloseFinishTheScreen() {
        val fb = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        fb.binding.closeButton.performClick()
        assertTrue(fb.isFinishing)
        val tools = Robolectric.buildActivity(CleanupToolsActivity::class.java).setup().get()
        // ViewClickListener, built with the activity and 0, is invoked directly on the decor view,
        // and the test expects it to finish the screen.
        ViewClickListener(tools, 0).onClick(tools.window.decorView)
        assertTrue(tools.isFinishing)
    }
}
