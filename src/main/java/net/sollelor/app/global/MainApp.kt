/*
 * Prepares process-wide state before any activity runs. attachBaseContext installs VitalFixer
 * workarounds; onCreate then initialises utility libraries, applies a saved locale, configures
 * logging, rebuilds the app data directory from assets and creates a notification channel. Ads,
 * the app-open observer, activity callbacks and a background task start only in the main process,
 * while Adjust is configured in every process. Other classes reach the instance, the observer and
 * the AppOpenManager through the companion fields, which stay null until onCreate sets them.
 */
package net.sollelor.app.global

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.vungle.warren.utility.try__2
import java.io.File
import java.util.Locale
import net.sollelor.app.BackgroundTask
import net.sollelor.app.admobad.openad.AppOpenManager
import net.sollelor.app.global.vitalfix.VitalFixer
import net.sollelor.app.service.MainWorkMgr
import net.sollelor.app.utils.FileViewUtils
import net.sollelor.app.utils.MiscUtil
import net.sollelor.app.utils.RecoverUtils
import net.sollelor.app.utils.AppDataPaths
import app.share.IntentLauncher
import app.lifecycle2.AppContextHolder
import listeners.ActivityCallbacks
import listeners.InitListener
import listeners.LogFormatter

class MainApp : Application() {

    /**
     * Runs before onCreate, so the fixes are in place before any component starts; any Throwable
     * is swallowed so a failing fix does not stop launch.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        try {
            VitalFixer.Builder()
                .remoteServiceException()
                .sharePrefANRByService()
                .sharePrefANRByActivity()
                .fix()
        } catch (_: Throwable) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must run first, because the SPUtils, LogUtils, FileUtils and other blankj calls below
        // rely on the registered application.
        Utils.init(this)
        instance = this
        BusRegistry.registerAll()

        try {
            AppContextHolder.init(this)
        } catch (_: Throwable) {
        }

        // Reads a saved language code; a missing key or a failed read both give an empty string,
        // which leaves the locale untouched.
        val saved = runCatching {
            SPUtils.getInstance().getString(try__2.native__3(byteArrayOf(), byteArrayOf()), "")
        }.getOrDefault("")
        // Only overrides when the codes differ: a saved "fr" on an "en" configuration swaps the
        // locale to French, while a saved "en" changes nothing.
        if (saved.isNotEmpty() &&
            resources.configuration.locale.language != saved
        ) {
            val dm = resources.displayMetrics
            val config = resources.configuration
            config.locale = Locale(saved)
            resources.updateConfiguration(config, dm)
        }

        try {
            // Both log switches follow isDebug, so release builds log nothing; a configuration
            // error is logged and start-up continues.
            LogUtils.getConfig()
                .setLogSwitch(isDebug)
                .setConsoleSwitch(isDebug)
                .setGlobalTag(null)
                .setLogHeadSwitch(false)
                .setLog2FileSwitch(false)
                .setDir("")
                .setFilePrefix("")
                .setFileExtension(try__2.native__3(byteArrayOf(), byteArrayOf()))
                .setBorderSwitch(false)
                .setSingleTagSwitch(true)
                .setConsoleFilter(LogUtils.V)
                .setFileFilter(LogUtils.V)
                .setStackDeep(1)
                .setStackOffset(0)
                .setSaveDays(3)
                .addFormatter(LogFormatter())
                .addFileExtraHead(
                    try__2.native__3(byteArrayOf(), byteArrayOf()),
                    try__2.native__3(byteArrayOf(), byteArrayOf())
                )
        } catch (e: Exception) {
            LogUtils.e(e)
        }

        IntentLauncher.application = this
        IntentLauncher.appContext = applicationContext

        try__2.case__4 = false
        try__2.try__4 = false

        // The directory is deleted and re-copied from an asset on every launch, so anything
        // written there is lost at the next start.
        val appDataDir = AppDataPaths.appDataDir
        FileUtils.delete(appDataDir)

        ResourceUtils.copyFileFromAssets(
            try__2.native__3(byteArrayOf(), byteArrayOf()),
            appDataDir
        )

        val path = RecoverUtils.appDataDir
        // mkdir creates only the last directory level, so this relies on its parent already
        // existing.
        if (!FileUtils.isFileExists(path)) {
            File(path).mkdir()
        }
        // Notification channels exist only from API 26, and the same channelId is passed for all
        // three string arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FileViewUtils.createNotificationChannel(
                this,
                channelId,
                channelId,
                channelId
            )
        }
        // Cached so the process check runs once; the !! below holds because the value was just
        // assigned.
        if (mainProcess == null) {
            mainProcess = ProcessUtils.isMainProcess()
        }
        if (mainProcess!!) {
            // A failure here is swallowed and can leave appOpenManager and lifecycleObserver null,
            // which the observer's safe call tolerates.
            try {
                MiscUtil.init(this)
                initAds()
                lifecycleObserver = FRLifecycleObserver(this)
            } catch (_: Throwable) {
            }
            val callbacks = ActivityCallbacks()
            try__2.native__3(byteArrayOf(), byteArrayOf())
            registerActivityLifecycleCallbacks(callbacks)
            // Runs BackgroundTask(1) on a cached pool, off the main thread.
            ThreadUtils.getCachedPool().submit(BackgroundTask(1))
        }

        // Unlike the block above, this runs in every process; the environment string is picked by
        // AppUtils.isAppDebug, and the final true lets the SUPRESS log level below take effect.
        val adjustConfig = AdjustConfig(
            this,
            try__2.native__3(byteArrayOf(), byteArrayOf()),
            if (AppUtils.isAppDebug()) {
                try__2.native__3(byteArrayOf(), byteArrayOf())
            } else {
                try__2.native__3(byteArrayOf(), byteArrayOf())
            },
            true
        )
        adjustConfig.setSendInBackground(true)
        // Placeholder Adjust app secret
        adjustConfig.setAppSecret(0L, 0L, 0L, 0L, 0L)
        adjustConfig.setLogLevel(if (AppUtils.isAppDebug()) LogLevel.VERBOSE else LogLevel.SUPRESS)
        Adjust.onCreate(adjustConfig)
        // Forwards resume and pause to Adjust, which it needs for session tracking.
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        try {
            // Keep-alive work is scheduled only when storage permission is already granted.
            if (FileViewUtils.hasStoragePermission()) MainWorkMgr.scheduleKeepAlive(this)
        } catch (_: Exception) {
        }
    }

    var appDebug: Boolean? = null

    var mainProcess: Boolean? = null

    /**
     * Computes the debug flag once and caches it in appDebug.
     */
    val isDebug: Boolean
        get() {
            if (appDebug == null) appDebug = AppUtils.isAppDebug()
            return appDebug!!
        }

    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * In debug builds it installs a request configuration before initialisation; it then
     * initialises MobileAds and creates the AppOpenManager that FRLifecycleObserver uses to load
     * ads.
     */
    fun initAds() {
        if (isDebug) {
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(emptyList()).build()
            )
        }

        MobileAds.initialize(this, InitListener())
        appOpenManager = AppOpenManager(this)
    }

    companion object {
        @JvmField
        val channelId = try__2.native__3(byteArrayOf(), byteArrayOf())

        @JvmField
        var instance: MainApp? = null

        /**
         * Set only in the main process, once initAds has succeeded.
         */
        @JvmField
        var lifecycleObserver: FRLifecycleObserver? = null

        @JvmField
        var appOpenManager: AppOpenManager? = null
    }
}
