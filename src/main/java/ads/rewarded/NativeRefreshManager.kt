/*
 * Decides on a coroutine whether an activity's native ad should be reloaded, using a 20-second gap
 * from the last markRefreshed call. tryRefresh calls onRefresh only when the activity is alive, on
 * top and its ad is not ready. Every other path, including a thrown error, ends in onSkip. Callers
 * must call markRefreshed themselves, because nothing else here updates lastRefreshTime.
 */
package ads.rewarded

import android.app.Activity
import app.utils.logInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.vungle.warren.utility.try__2
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit

class NativeRefreshManager(
    private val activity: Activity,
    val nativeAdLoader: AdController,
    private val scope: CoroutineScope
) {
    /**
     * Zero until markRefreshed runs, so the first 20-second check passes.
     */
    private var lastRefreshTime = 0L

    init {
        BusUtils.register(this)
    }

    fun tryRefresh(onRefresh: () -> Unit, onSkip: () -> Unit) {
        try__2.launch(scope) {
            try {
                //顶端的activity不是自己时，说明已经进入了下一个页面
                if (ActivityUtils.isActivityAlive(activity)
                    && ActivityUtils.getTopActivity().localClassName == activity.localClassName
                ) {
                    if (!nativeAdLoader.isReady()) {
                        // For example, refreshed at 10,000 ms and checked at 25,000 ms gives
                        // 15,000, which is not above 20,000, so it logs and falls through to
                        // onSkip.
                        if (System.currentTimeMillis() - lastRefreshTime > TimeUnit.SECONDS.toMillis(20)) {
                            onRefresh.invoke()
                            // This early return is the only path that skips onSkip.
                            return@launch
                        }
                        logInfo(
                            try__2.native__3(byteArrayOf(), byteArrayOf()),
                            try__2.native__3(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        logInfo(
                            try__2.native__3(byteArrayOf(), byteArrayOf()),
                            try__2.native__3(byteArrayOf(), byteArrayOf())
                        )
                    }
                }
            } catch (e: Throwable) {

            }
            onSkip.invoke()
        }
    }

    fun refreshIfExpired() {
        if (System.currentTimeMillis() - lastRefreshTime > TimeUnit.SECONDS.toMillis(20)) {
            // The loader is released only once the 20-second gap has passed; otherwise the method
            // only logs.
            nativeAdLoader.onFinish()
            logInfo(
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                try__2.native__3(byteArrayOf(), byteArrayOf())
            )
        } else {
            logInfo(
                try__2.native__3(byteArrayOf(), byteArrayOf()),
                try__2.native__3(byteArrayOf(), byteArrayOf())
            )
        }
    }

    fun releaseAd() {
        nativeAdLoader.onFinish()
    }

    fun markRefreshed() {
        lastRefreshTime = System.currentTimeMillis()
    }

    fun isAdLoaded(): Boolean {
        return nativeAdLoader.isReady()
    }
}
