/*
 * Decides, each time the whole app comes to the foreground, whether to show an app-open ad. The
 * constructor registers with ProcessLifecycleOwner, so building one instance is enough to receive
 * ON_START. onStart returns early inside a one-minute window after lastShownTime, in multi-window
 * mode (after logging an event), or while an open-ad, splash, guide or AdActivity is on the stack.
 * Otherwise it launches OpenAdActivity if AppOpenAdHelper holds an ad, or asks
 * MainApp.appOpenManager to load one.
 */
package net.sollelor.app.global

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdActivity
import com.vungle.warren.utility.try__2
import ads.rewarded.AppOpenAdHelper
import java.util.concurrent.TimeUnit
import net.sollelor.app.ui.activity.GuideNewActivity
import net.sollelor.app.ui.activity.OpenAdActivity
import net.sollelor.app.ui.activity.SplashActivity
import net.sollelor.app.utils.AnalyticsLogger

class FRLifecycleObserver(
    context: Context
) : LifecycleObserver {

    /**
     * Zero means no window is active; a value set at 10:00:00 skips a start at 10:00:30, but a
     * start at 10:01:05 passes and resets it to zero.
     */
    var lastShownTime = 0L

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Skip while still inside the one-minute window
        if (lastShownTime != 0L &&
            System.currentTimeMillis() - lastShownTime < TimeUnit.MINUTES.toMillis(1)
        ) return
        lastShownTime = 0L
        try {
            val currentActivity = ActivityUtils.getTopActivity()
            if (currentActivity != null && currentActivity.isInMultiWindowMode) {
                AnalyticsLogger.logSingleEvent(try__2.native__3(byteArrayOf(), byteArrayOf()))
                return
            }
            // Keeps an open ad from stacking on top of the splash or guide flow or another ad.
            if (ActivityUtils.isActivityExistsInStack(OpenAdActivity::class.java) ||
                ActivityUtils.isActivityExistsInStack(SplashActivity::class.java) ||
                ActivityUtils.isActivityExistsInStack(GuideNewActivity::class.java) ||
                ActivityUtils.isActivityExistsInStack(AdActivity::class.java)
            ) return
            val instance = AppOpenAdHelper
            if (instance.isAdAvailable()) {
                ActivityUtils.startActivity(OpenAdActivity::class.java)
                AnalyticsLogger.logStatusEvent(try__2.native__3(byteArrayOf(), byteArrayOf()), "")
                return
            }
            // With no ad ready, a load is requested; the safe call skips this when initAds never
            // created the manager, and any exception is silently dropped.
            synchronized(instance) {
                MainApp.appOpenManager?.loadAd()
            }
        } catch (_: Exception) {
        }
    }
}
