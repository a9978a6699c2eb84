/*
 * Loads one native banner ad into a caller-supplied FrameLayout through NativeAdLoader and keeps
 * the returned NativeAdContainer so readiness checks and teardown can act on it. The instance
 * registers itself with the activity's lifecycle when it is built. loadBanner stores the container
 * and the ad, and onFinish or cancel destroy the ad and drop the reference.
 */
package net.sollelor.app.ad

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import ads.nativead.NativeAdContainer
import ads.nativead.NativeAdLoader
import ads.rewarded.AdController
import ads.rewarded.BannerLoadCallback
import com.vungle.warren.utility.try__2
import ads.callback.AdCallback

class GlobalBannerAd(val activity: AppCompatActivity) : AdController, DefaultLifecycleObserver {

    var container: ViewGroup? = null
    @JvmField var bannerAd: NativeAdContainer? = null
    @JvmField var loading = false

    override fun isReady(): Boolean {
        // Returns false when no ad has been loaded or after onFinish has cleared it.
        return bannerAd?.isContentShowing() ?: false
    }

    init {
        activity.lifecycle.addObserver(this)
    }

    fun loadBanner(
        adUnitId: String,
        container: FrameLayout,
        autoRefresh: Boolean = true,
        listener: AdCallback? = null,
    ) {
        synchronized(this) {
            try__2.native__3(byteArrayOf(), byteArrayOf())
            // This runs under the instance lock, so two concurrent calls cannot both pass this
            // check. Once loading is true, later calls return without starting another load.
            if (loading) return
            loading = true
            this.container = container
            bannerAd = NativeAdLoader(
                activity,
                adUnitId,
                container,
                BannerLoadCallback(this, listener),
            ).loadAd(autoRefresh)
        }
    }


    override fun onFinish() {
        bannerAd?.destroy()
        bannerAd = null
    }

    override fun cancel() {
        onFinish()
    }

}
