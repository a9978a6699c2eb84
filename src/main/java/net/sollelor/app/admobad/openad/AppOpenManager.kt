/*
 * Keeps at most one Google Mobile Ads app open ad loaded for the application and shows it on
 * request. At construction it registers for activity callbacks and as a process lifecycle
 * observer, though the activity callbacks are empty. loadAd requests a portrait ad only when no
 * usable ad is cached, and it stores the ad together with its load time. isAdAvailable treats an
 * ad as usable for four hours after loading. showAdIfAvailable either shows the cached ad with an
 * AppOpenAdCallback, or reports failure to the listener and starts a new load.
 */
package net.sollelor.app.admobad.openad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.open.AppOpenAdCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.vungle.warren.utility.try__2
import ads.callback.AdCallback
import config.AdConfig
import java.util.Date
import net.sollelor.app.RffrHelper
import net.sollelor.app.ui.BaseActivity

class AppOpenManager(private val application: Application) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    companion object {
        init {
            try__2.native__3(byteArrayOf(), byteArrayOf())
        }
        private val adUnitId = AdConfig.adUnitId
        /**
         * This lives in the companion and is shared by every instance, so one showing ad blocks
         * showAdIfAvailable on all of them.
         */
        var isShowingAd: Boolean = false
    }

    var appOpenAd: AppOpenAd? = null
    /**
     * Epoch milliseconds from Date().time at the last successful load; 0 until then.
     */
    var loadTime: Long = 0
    var loadCallback: AppOpenAdLoadCallback? = null


    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return
        }
        loadCallback = object : AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            override fun onAdLoaded(ad: AppOpenAd) {
                RffrHelper.handle(adUnitId, ad)
                appOpenAd = ad
                // This load time starts the four-hour window that isAdAvailable checks.
                loadTime = Date().time
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            application, adUnitId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!
        )
    }

    fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        try__2.native__3(byteArrayOf(), byteArrayOf())
    }

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // With numHours 4 the limit is 3600000 × 4 = 14400000 ms. An ad loaded 3 hours ago
        // (10800000 ms) passes, and one loaded 5 hours ago fails.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun showAdIfAvailable(
        activity: BaseActivity,
        listener: AdCallback,
    ) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd || !isAdAvailable()) {
            try__2.native__3(byteArrayOf(), byteArrayOf())
            // The listener is told of the failure with an empty message. A load then starts so
            // that a later call may find an ad.
            listener.onAdFailed("")
            loadAd()
            return
        }

        try__2.native__3(byteArrayOf(), byteArrayOf())
        val fullScreenContentCallback: FullScreenContentCallback = AppOpenAdCallback(this, listener)
        // The ad is shown in immersive mode on the given activity; this method does not clear
        // appOpenAd after showing it.
        appOpenAd?.apply {
            setImmersiveMode(true)
            setFullScreenContentCallback(fullScreenContentCallback)
            show(activity)
        }
    }

    fun canShowAd(): Boolean {
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        try__2.native__3(byteArrayOf(), byteArrayOf())
        isAdAvailable()

        // Same condition as the first check in showAdIfAvailable, but without calling the listener
        // or starting a load.
        return !isShowingAd && isAdAvailable()
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
