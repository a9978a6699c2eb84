/*
 * After a 200 ms pause, opens the main activity directly or starts it with a further 50 ms delay.
 */
package app.click

import kotlinx.coroutines.delay
import net.sollelor.app.ui.activity.SplashActivity

class SplashDelayCoroutine(private val activity: SplashActivity) {

	suspend fun run() {
		delay(200L)

		if (activity.hasTargetExtra()) {
			activity.openMainActivity()
		} else {
			activity.startMainDelayed(50L)
		}
	}
}
