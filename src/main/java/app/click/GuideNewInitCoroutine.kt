/*
 * Plays the guide's timed intro and then decides what comes next. initGuideNew runs up to 375
 * steps of 20 ms each, about 7.5 s in total. It sets captions at steps 15, 120 and 300 and moves
 * the pager to pages 1 and 2 at steps 100 and 200. A pause after step 50 ends the loop early. It
 * then logs an analytics event with the elapsed time and either shows an ad through BaseAdLoader,
 * with GuideLambda as the callback, or adds the guide fragment directly.
 */
package app.click

import ads.rewarded.BaseAdLoader
import com.vungle.warren.utility.try__2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.sollelor.app.ui.activity.GuideNewActivity
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.R

suspend fun GuideNewActivity.initGuideNew() {
    val startTime = System.currentTimeMillis()
    val stepCount = 375
    // Steps the guide every 20 ms, switching pages and captions at fixed frames
    for (counter in 1..stepCount) {
        when {
            // This case is checked first, so once isPaused is set any step past 50 leaves the loop
            // before that step's action runs. During the first 50 steps a pause has no effect.
            isPaused && counter > 50 -> {
                break
            }
            counter == 120 -> {
                binding.subtitleText.text = getString(R.string.guide_step_2)
            }
            counter == 200 -> {
                binding.viewPager.setCurrentItem(2, true)
            }
            counter == 300 -> {
                binding.subtitleText.text = getString(R.string.guide_step_3)
            }
            counter == 15 -> {
                binding.subtitleText.text = getString(R.string.guide_step_1)
            }
            counter == 100 -> {
                binding.viewPager.setCurrentItem(1, true)
            }
        }

        try__2.delay(20L)

        if (counter == stepCount) {
            break
        }
    }

    // This is wall-clock time, so it includes delay overhead and is shorter when the loop was cut
    // short. For example, a pause seen at step 60 gives roughly 60 × 20 ms ≈ 1.2 s.
    val duration = System.currentTimeMillis() - startTime

    // Branch order matters: when isAnimating is false the first branch is taken even if isPaused
    // is also true.
    when {
        !isAnimating -> {
            AnalyticsLogger.logEventWithParams(
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                duration
            )
        }
        isPaused -> {
            AnalyticsLogger.logEventWithParams(
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                duration
            )
        }
        else -> {
            AnalyticsLogger.logEventWithParams(
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                duration
            )
        }
    }

    // The ad is shown only when both flags are true. Every other combination adds the fragment
    // right away.
    if (isAnimating && isPaused) {
        BaseAdLoader
            .showAd(
                this,
                true,
                GuideLambda(this)
            )
    } else {
        GuideNewActivity.addFragment(this)
    }
}

// The start button's job (ClickDispatcher(1)): runs initGuideNew() in the activity's scope.
class GuideNewInitCoroutine(private val activity: GuideNewActivity, private val completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.initGuideNew()
    }
}
