package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.vungle.warren.utility.try__2
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Starts the app as Android would (MainApp, then the manifest's MAIN/LAUNCHER activity) and prints each screen it passes
// through, following every activity a screen starts, with no taps: mvn -B test -Dtest=StartRunTest
@RunWith(RobolectricTestRunner::class)
class StartRunTest {

    // utilcode's SPUtils keeps its preferences object across tests: start each from a fresh install
    @Before
    fun clearPreferences() = SPUtils.getInstance().clear()

    private fun run(title: String): List<String> {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val screens = mutableListOf<String>()
        println("START $title: application ${app.javaClass.name}")
        while (intent != null && screens.size < 10) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            Robolectric.buildActivity(cls, intent).setup()
            screens += cls.simpleName
            println("START $title: screen ${screens.size}: ${cls.name}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            intent = shadowOf(app).nextStartedActivity
        }
        println("START $title: " + screens.joinToString(" -> "))
        return screens
    }

    @Test
    fun freshInstall() {
        assertEquals(listOf("SplashActivity", "GuideNewActivity"), run("fresh install"))
    }

    @Test
    fun guideDone() {
        SPUtils.getInstance().put(try__2.native__3(byteArrayOf(), byteArrayOf()), true)
        assertEquals(listOf("SplashActivity", "MainActivity"), run("guide done"))
    }
}
