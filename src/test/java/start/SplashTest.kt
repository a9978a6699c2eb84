package start

import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.vungle.warren.utility.try__2
import java.time.Duration
import net.sollelor.app.global.MainApp
import net.sollelor.app.ui.activity.GuideNewActivity
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Issue 2's start: the launcher screen leads to the onboarding on a fresh install, to Home once the guide is done.
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    // utilcode's SPUtils keeps its preferences object across tests: start each from a fresh install
    @Before
    fun freshInstall() = SPUtils.getInstance().clear()

    @Test
    fun freshInstallOpensTheGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(GuideNewActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun guideDoneRunsTheProgressThenOpensHome() {
        SPUtils.getInstance().put(try__2.native__3(byteArrayOf(), byteArrayOf()), true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(splash.scale > 0f && !splash.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun nextStartAfterALanguagePickGoesOn() {
        val key = try__2.native__3(byteArrayOf(), byteArrayOf())
        // the guide's start button stores true under the hidden key; a start then reads the language there
        SPUtils.getInstance().put(key, true)
        (RuntimeEnvironment.getApplication() as MainApp).onCreate()
        // the language pick stores the language under the same key; the next start reads the guide flag there
        SPUtils.getInstance().put(key, "fr")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(GuideNewActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
