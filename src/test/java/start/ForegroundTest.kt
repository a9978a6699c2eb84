package start

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import java.time.Duration
import net.sollelor.app.global.MainApp
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.OpenAdActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Return to foreground (FRLifecycleObserver on the process lifecycle): with no app-open ad the app stays where it was.
@RunWith(RobolectricTestRunner::class)
class ForegroundTest {

    @Test
    fun returnToForegroundWithNoAdStays() {
        assertNotNull(MainApp.lifecycleObserver)
        // Robolectric does not create the manifest's providers: start androidx.startup's, which attaches ProcessLifecycleOwner
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        controller.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        // no ad to show: the observer asked for one and started nothing
        assertNotNull(MainApp.appOpenManager!!.loadCallback)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun openAdScreenFinishesWhenNoAdIsShown() {
        val openAd = Robolectric.buildActivity(OpenAdActivity::class.java).setup().get()
        assertTrue(openAd.isFinishing)
    }
}
