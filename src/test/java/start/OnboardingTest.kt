/*
 * Runs GuideNewActivity under Robolectric and moves the paused main looper's clock forward instead
 * of waiting, so each timed step (the language screen, the page turns) is reached at a set virtual
 * second. One test follows the terms link, then picks a language and closes the picker, and checks
 * the stored value, the start of MainActivity and that the guide finishes. The other checks that
 * the pages and the start button fit on screen and that the button then turns the pages on its
 * own.
 */
package start

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.click.LanguageList
import app.fragment.LanguageFragment
import com.blankj.utilcode.util.SPUtils
import com.google.android.play.core.appupdate.UiHelper
import com.vungle.warren.utility.try__2
import java.time.Duration
import net.sollelor.app.ui.activity.GuideNewActivity
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Onboarding pager → language pick (LanguageFragment) → Home.
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Runs every main-looper task that falls due within the given span of virtual time; no real
     * time passes.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * first() throws if no LanguageFragment is attached yet, so call this only after the looper
     * has been idled far enough for the guide to add it.
     */
    private fun languageFragment(guide: GuideNewActivity) =
        guide.supportFragmentManager.fragments.filterIsInstance<LanguageFragment>().first()

    @Test
    fun languagePickStoresTheChoiceAndOpensHome() {
        val guide = Robolectric.buildActivity(GuideNewActivity::class.java).setup().get()
        assertEquals(3, guide.binding.viewPager.adapter!!.count)
        // the terms link opens the web page
        (guide.binding.titleText.text as Spanned).getSpans(0, 1000, ClickableSpan::class.java).single().onClick(guide.binding.titleText)
        // nextStartedActivity removes the intent it returns, so reading the web intent here leaves
        // the MainActivity intent as the next one read further down.
        assertEquals(WebActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        // Three virtual seconds after setup the language screen is showing in the fragment
        // container.
        idle(3)
        assertEquals(View.VISIBLE, guide.binding.fragmentContainer.visibility)
        val binding = languageFragment(guide).binding
        assertTrue(binding.closeImage.isShown && binding.closeImage.drawable != null) // the one way on to Home
        // the device language (English under Robolectric) comes first, selected
        assertTrue(binding.language0.isSelected)
        // index holds a string resource id, so both sides compare resolved text, not ids.
        assertEquals(guide.getString(LanguageList.languages[0].index), binding.language0.text.toString())

        binding.language2.performClick()
        assertTrue(binding.language2.isSelected && !binding.language0.isSelected)
        UiHelper.lastClickTime = 0L
        binding.closeImage.performClick()
        idle(1)
        // Maps the picked row's label back to its LanguageList entry; first() throws if no entry's
        // text matches.
        val picked = LanguageList.languages.first { guide.getString(it.index) == binding.language2.text.toString() }
        // The stored value is the entry locale's language code, for example "fr" for a French
        // locale, read under the key that try__2.native__3 returns for two empty arrays.
        assertEquals(picked.locale.language, SPUtils.getInstance().getString(try__2.native__3(byteArrayOf(), byteArrayOf())))
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun startButtonRunsTheGuideThenShowsTheLanguagePick() {
        val guide = Robolectric.buildActivity(GuideNewActivity::class.java).setup().get()
        idle(1)
        // the pages and Start fit on the screen
        val screen = guide.window.decorView.height
        assertTrue(guide.binding.viewPager.height > 0)
        // getLocationInWindow fills x then y, so index 1 is the top edge; top plus height no more
        // than the window height means the whole button is on screen.
        val start = IntArray(2).also { guide.binding.subtitleText.getLocationInWindow(it) }[1]
        assertTrue(start + guide.binding.subtitleText.height <= screen)
        guide.binding.subtitleText.performClick()
        assertFalse(guide.binding.subtitleText.isEnabled)
        assertEquals(View.VISIBLE, guide.binding.progressBar.visibility)
        // The pager is on page 1 three seconds after the tap and on page 2 four seconds later,
        // seven seconds in all.
        idle(3)
        assertEquals(1, guide.binding.viewPager.currentItem)
        idle(4)
        assertEquals(2, guide.binding.viewPager.currentItem)
        assertEquals(guide.getString(2131820771), guide.binding.subtitleText.text.toString())
    }
}
