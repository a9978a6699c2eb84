/*
 * Exercises SelectLanguageActivity and the RatingDialog with its RatingView under Robolectric.
 * Language tests click one of three labels, get the confirming MessageDialog back through askFor,
 * press yes or no, and then check LanguageUtils, the SPUtils store or the toolbar exit. Rating
 * tests build a SettingActivity, show a RatingDialog, tap the star checkboxes with the pressed
 * flag set, submit through the title text, and then look at the toast, the started activity or
 * whether the dialog is still showing. The last test runs RatePromptTask directly and checks that
 * it shows a RatingDialog and stores a time no earlier than the test's start.
 */
package settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatCheckBox
import app.dialog.MessageDialog
import app.dialog.RatingDialog
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.play.core.appupdate.UiHelper
import net.sollelor.app.R
import net.sollelor.app.ui.activity.SelectLanguageActivity
import net.sollelor.app.ui.activity.SettingActivity
import net.sollelor.app.ui.widget.RatingView
import net.sollelor.app.utils.RatePromptTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

// Select language (ask, store, apply, close) and the rating dialog (stars, submit, prompt time).
@RunWith(RobolectricTestRunner::class)
class LanguageRatingTest {

    /**
     * Full lifecycle setup, so the binding and the languages list are ready before any click.
     */
    private fun languages() = Robolectric.buildActivity(SelectLanguageActivity::class.java).setup().get()

    /**
     * Index 0, 1 and 2 pick labelScan, labelRecover and labelConvert, and the helper returns the
     * confirming dialog that the click opened.
     */
    private fun askFor(act: SelectLanguageActivity, index: Int): MessageDialog {
        // Setting lastClickTime to zero before the click keeps a debounce check based on it from
        // dropping clicks made in quick succession.
        UiHelper.lastClickTime = 0L
        arrayOf(act.binding.labelScan, act.binding.labelRecover, act.binding.labelConvert)[index].performClick()
        return ShadowDialog.getLatestDialog() as MessageDialog
    }

    @Test
    fun pickingALanguageAsksThenStoresAndAppliesIt() {
        val act = languages()
        // Index 1 lines up with labelRecover, the label that askFor clicks for index 1, so that
        // label's text is checked against this item's title first.
        val item = act.languages[1]
        assertEquals(act.getString(item.titleRes), act.binding.labelRecover.text.toString())
        val dialog = askFor(act, 1)
        dialog.findViewById<android.view.View>(R.id.dialog_positive).performClick()
        // Runs posted main-thread work so the language change and the dismissal have taken effect
        // before the asserts.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        // Only the language part of the locale is compared, so region or variant differences do
        // not matter.
        assertEquals(item.locale.language, LanguageUtils.getAppliedLanguage()!!.language)
        // the app's own key is hidden: the language, then false, are put under the same key
        assertTrue(SPUtils.getInstance().all.containsKey(""))
    }

    @Test
    fun noKeepsTheLanguageAndTheToolbarCloses() {
        val act = languages()
        val dialog = askFor(act, 2)
        dialog.findViewById<android.view.View>(R.id.dialog_negative).performClick()
        assertFalse(dialog.isShowing)
        // Null means no language has been applied in this test, so pressing no changed nothing.
        assertNull(LanguageUtils.getAppliedLanguage())
        val bar = act.binding.toolbar
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(act.isFinishing)
    }

    @Test
    fun screenOpensWhenTheSharedKeyHoldsAFlag() {
        SPUtils.getInstance().put("", true)
        // Seven is the expected full size of the languages list when the screen opens with this
        // flag stored.
        assertEquals(7, languages().languages.size)
    }

    private fun rating(): Pair<RatingDialog, RatingView> {
        val act = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val dialog = RatingDialog(act).apply { show() }
        // binding.ratingView is cast to RatingView so the test can reach its star bindings and
        // starCount.
        return dialog to dialog.binding.ratingView as RatingView
    }

    /**
     * isPressed is set around the click so the change comes through as a user touch rather than a
     * programmatic toggle, and it is cleared afterwards for the next tap.
     */
    private fun tap(star: AppCompatCheckBox) {
        star.isPressed = true
        star.performClick()
        star.isPressed = false
    }

    @Test
    fun submitWithoutAStarAsksForOne() {
        val (dialog, _) = rating()
        // The title text serves as the submit control; with no star chosen the dialog stays open
        // and a toast asks for one.
        dialog.binding.titleText.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
        assertEquals(dialog.context.getString(R.string.str_select_star), toastText())
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        val (dialog, view) = rating()
        val app = dialog.context.applicationContext
        // The resolve info registered for this intent makes the store intent resolvable; its URI
        // is only the package name, and the later assert compares against that same value.
        val store = Intent("", Uri.parse(app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "StorePage" }
        })
        // Tapping the fifth star also checks every star below it, so starCount becomes 5 and
        // stateOne is checked too.
        tap(view.binding.stateFive.checkBox)
        assertEquals(5, view.starCount)
        assertTrue(view.binding.stateOne.checkBox.isChecked)
        dialog.binding.titleText.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(Uri.parse(app.packageName), shadowOf(RuntimeEnv.app()).nextStartedActivity.data)
    }

    @Test
    fun fewerStarsThankAndCloseWithoutTheStore() {
        val (dialog, view) = rating()
        // Tapping four and then two lowers the count: the stars above the one tapped are
        // unchecked, leaving 2 with stars three and four cleared.
        tap(view.binding.stateFour.checkBox)
        tap(view.binding.stateTwo.checkBox)
        assertEquals(2, view.starCount)
        assertTrue(view.binding.stateTwo.checkBox.isChecked)
        assertFalse(view.binding.stateThree.checkBox.isChecked)
        assertFalse(view.binding.stateFour.checkBox.isChecked)
        dialog.binding.titleText.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertEquals(dialog.context.getString(R.string.thank_your_support), toastText())
        // With 2 stars the submit shows a thank-you toast and starts nothing, unlike the five-star
        // path above.
        assertNull(shadowOf(RuntimeEnv.app()).nextStartedActivity)
    }

    @Test
    fun ratePromptShowsTheDialogAndStoresTheTime() {
        // A running activity gives RatePromptTask something to show its dialog on, and the
        // controller itself is not kept.
        Robolectric.buildActivity(SettingActivity::class.java).setup()
        // Taken before run() so the stored value can be checked as a time at or after this moment,
        // while the nonzero check shows it was written at all.
        val before = System.currentTimeMillis()
        RatePromptTask().run()
        assertTrue(ShadowDialog.getLatestDialog() is RatingDialog)
        assertNotEquals(0L, SPUtils.getInstance().getLong("", 0L))
        assertTrue(SPUtils.getInstance().getLong("", 0L) >= before)
    }

    // utilcode's ToastUtils shows its text in a custom view
    private fun toastText(): String? {
        // With no toast at all the result is null, so a text assert then fails against the
        // expected string.
        val toast = ShadowToast.getLatestToast() ?: return null
        // A plain text toast returns here, and a toast with a custom view falls through to the
        // tree search.
        ShadowToast.getTextOfLatestToast()?.let { return it }
        // Depth-first search that returns the text of the first TextView found under the given
        // view.
        fun find(v: android.view.View?): String? = when (v) {
            is android.widget.TextView -> v.text.toString()
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(toast.view)
    }

    /**
     * Short access to the Robolectric application, whose shadow records activities started from
     * the application context.
     */
    private object RuntimeEnv {
        fun app() = org.robolectric.RuntimeEnvironment.getApplication()
    }
}
