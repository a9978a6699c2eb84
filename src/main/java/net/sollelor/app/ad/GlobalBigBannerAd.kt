/*
 * Shows a native ad in a layout that BigBannerHolder inflates inside a given FrameLayout, loading
 * it with the Google Mobile Ads AdLoader. It can cover the slot with a Lottie animation while a
 * request is in flight. setUpBanner must run before loadAd, because loadAd reads the lateinit
 * adUnitId and adContainer. Successful loads go to NativeAdLoadListener, failures are handled
 * inline, and loadingAd keeps requests from overlapping. While autoRefresh is on, a lifecycle
 * resume schedules a BannerRefreshTask on the handler after refreshIntervalSeconds, and a pause
 * removes it.
 */
package net.sollelor.app.ad

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import ads.nativead.BigBannerHolder
import ads.rewarded.AdController
import ads.rewarded.BannerRefreshTask
import ads.rewarded.NativeAdLoadListener
import com.airbnb.lottie.LottieAnimationView
import com.sollelor.app.admobad.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView
import com.vungle.warren.utility.try__2
import ads.callback.AdCallback

class GlobalBigBannerAd(@JvmField val activity: AppCompatActivity) : AdController, DefaultLifecycleObserver {

    lateinit var adContainer: ViewGroup
    var bannerHolder: BigBannerHolder? = null

    @JvmField var refreshing = false
    @JvmField var autoRefresh = false
    @JvmField var loadingAd = false
    lateinit var adUnitId: String
    /**
     * onResume converts this to milliseconds: 15 × 1000 = 15000 ms before the refresh task runs.
     */
    @JvmField val refreshIntervalSeconds: Long = 15
    var showLottie = true

    @JvmField val handler = Handler()

    /**
     * Stays -1 until a load fails, then holds the wall-clock time of the failure in milliseconds.
     */
    @JvmField var lastFailedTime = -1L

    init {
        activity.lifecycle.addObserver(this)
    }

    fun setUpBanner(
        adUnitId: String,
        container: FrameLayout,
        layoutRes: Int = R.layout.layout_native_banner,
        autoRefresh: Boolean = true,
        showLottie: Boolean = true
    ) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        this.adUnitId = adUnitId
        this.adContainer = container
        this.autoRefresh = autoRefresh
        this.showLottie = showLottie
        // Each call builds a new holder and replaces any previous holder along with its pending
        // value.
        bannerHolder = BigBannerHolder(activity, container, layoutRes)
        val view = bannerHolder!!.view
        val flAdContainer = bannerHolder!!.container
        try {
            flAdContainer.removeAllViews()
            flAdContainer.visibility = View.VISIBLE
            flAdContainer.addView(view)

            // 恢复成初始状态
            val nativeAdView: View = view.findViewById(R.id.native_ad_view)
            // INVISIBLE rather than GONE keeps the ad view's space in the layout while nothing is
            // shown yet.
            nativeAdView.visibility = View.INVISIBLE
            val adCover: View = view.findViewById(R.id.lottie_view)
            adCover.visibility = View.INVISIBLE
        } catch (ignored: Exception) {
        }
    }

    override fun onFinish() {
        // removeCallbacksAndMessages(null) drops every queued BannerRefreshTask on this handler,
        // so none runs after teardown.
        bannerHolder?.pending = null
        bannerHolder = null
        refreshing = false
        handler.removeCallbacksAndMessages(null)
    }

    override fun cancel() {
        onFinish()
    }

    @Synchronized
    fun loadAd(listener: AdCallback? = null) {
        // A request already in flight makes this call return at once; the failure callback below
        // clears the flag again.
        if (loadingAd) return
        adContainer.visibility = View.VISIBLE
        loadingAd = true
        // 有封面
        if (showLottie && bannerHolder != null && bannerHolder?.pending == null) {
            val adCover: LottieAnimationView = bannerHolder!!.view.findViewById(R.id.lottie_view)
            adCover.visibility = View.VISIBLE
            adCover.playAnimation()
            // 隐藏广告内容
            bannerHolder!!.view.findViewById<NativeAdView?>(R.id.native_ad_view)?.visibility =
                View.INVISIBLE
        }
        val adLoader = AdLoader.Builder(activity, adUnitId)
            .forNativeAd(NativeAdLoadListener(this, listener))
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    loadingAd = false
                    this@GlobalBigBannerAd.lastFailedTime = System.currentTimeMillis()
                    // On failure the whole slot collapses with GONE, and the cover is cleared only
                    // when covers are enabled.
                    adContainer.visibility = View.GONE
                    if (showLottie) bannerHolder?.clear()
                    listener?.onAdFailed(error.message)
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onResume(owner: LifecycleOwner) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        if (autoRefresh) {
            refreshing = true
            // The task receives this instance; onPause and onFinish remove it if it has not yet
            // run.
            handler.postDelayed(
                BannerRefreshTask(this),
                refreshIntervalSeconds * 1000,
            )
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        if (autoRefresh) {
            refreshing = false
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun isReady(): Boolean {
        if (bannerHolder == null) return false
        // Ready means the holder's container is visible and holds at least one child view.
        return bannerHolder!!.container.visibility == View.VISIBLE
                && bannerHolder!!.container.childCount != 0
    }
}
