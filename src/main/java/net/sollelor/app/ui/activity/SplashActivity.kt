/*
 * Acts as the launch screen and decides where the app goes first. On create it inflates the
 * launcher layout into a ResultBinding and reads two intent extras. If the guide is not marked
 * done, it hands off to GuideNewActivity; otherwise it asks the app-open ad manager to load, posts
 * a SplashProgressTask on the handler and starts a remote-config fetch. The move to MainActivity
 * happens through startMainDelayed or openMainActivity, both of which store true in SPUtils and
 * finish this activity. onNewIntent re-reads the extras and can jump straight to MainActivity, and
 * onDestroy clears the handler so a pending task cannot run afterwards.
 */
package net.sollelor.app.ui.activity

import ads.rewarded.AppOpenAdHelper
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.utils.applyPushLeftTransition
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.vungle.warren.utility.try__2
import app.ui.binding.ResultBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.click.SplashProgressTask
import net.sollelor.app.R
import net.sollelor.app.global.MainApp
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.FileViewUtils
import vault.ViewFinder

class SplashActivity : BaseActivity() {

    lateinit var binding: ResultBinding

    /**
     * These default to empty and false and are refreshed by readIntentExtras from both onCreate
     * and onNewIntent.
     */
    private var extraData = ""
    private var openedFromPush = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.ac_launcher, null, false)
        val resultLayout = ViewFinder.findChild(R.id.result_layout, view) as LinearLayout?
            ?: throw missingViewError(view, R.id.result_layout)
        val progressBar = ViewFinder.findChild(R.id.progress_bar, view) as ProgressBar?
            ?: throw missingViewError(view, R.id.progress_bar)
        val imageChecked = ViewFinder.findChild(R.id.image_checked, view) as ImageView?
            ?: throw missingViewError(view, R.id.image_checked)
        val completeNotice = ViewFinder.findChild(R.id.complete_notice, view) as TextView?
            ?: throw missingViewError(view, R.id.complete_notice)
        binding = ResultBinding(
            view as RelativeLayout,
            resultLayout,
            progressBar,
            imageChecked,
            completeNotice,
        )
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .init()
        setContentView(binding.root)
        readIntentExtras()
        // The guide branch skips the ad load, progress task and config fetch entirely; the
        // transition is applied after finish.
        if (!FileViewUtils.isGuideDone()) {
            ActivityUtils.startActivity(GuideNewActivity::class.java)
            finish()
            applyPushLeftTransition()
        } else {
            // Locking on the AppOpenAdHelper object keeps this load from overlapping other code
            // synchronized on the same object. A null appOpenManager skips the load.
            synchronized(AppOpenAdHelper) {
                MainApp.appOpenManager?.loadAd()
            }
            // In a release build the first progress tick waits 70 ms, and in a debug build 0 ms
            // (see splashDelay).
            handler.postDelayed(SplashProgressTask(this), splashDelay.toLong())
            // Query the in-app update info; any failure is ignored.
            try {
                // The try only catches failures thrown while starting the fetch; the fetch outcome
                // arrives later through the listener.
                com.google.android.play.core.appupdate.AppHelper.remoteConfig().fetchAndActivate()
                    .addOnCompleteListener(android.support.v4.media.ConfigFetchListener())
            } catch (e: Throwable) {
            }
        }
    }

    var scale = 0f

    /**
     * A no-argument Handler binds to the looper of the thread constructing the activity, which is
     * the main thread, so posted tasks run on the UI thread.
     */
    val handler = Handler()
    /**
     * This must stay above splashDelay. Property initializers run top to bottom, and a maxProgress
     * still at 0.0 would make splashDelay Infinity in release or NaN in debug.
     */
    var maxProgress = 100.0
    /**
     * Release: 7 * 1000.0 / 100.0 = 70.0 ms. Debug: 0 * 1000.0 / 100.0 = 0.0 ms.
     */
    val splashDelay = (if (AppUtils.isAppDebug()) 0 else 7) * 1000.0 / maxProgress

    fun startMainDelayed(delayTime: Long) {
        // This runs in scope from BaseActivity, and delay suspends without blocking the main
        // thread.
        scope.launch {
            delay(delayTime)
            ActivityUtils.startActivity(MainActivity::class.java)
            SPUtils.getInstance().put(try__2.native__3(byteArrayOf(), byteArrayOf()), true)
            finish()
            applyPushLeftTransition()
        }
    }

    @Synchronized
    fun openMainActivity() {
        if (ActivityUtils.isActivityAlive(this)) {
            val intent = Intent(this, MainActivity::class.java)
            SPUtils.getInstance().put(try__2.native__3(byteArrayOf(), byteArrayOf()), true)
            // openedFromPush is forwarded to MainActivity as a boolean extra.
            intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), openedFromPush)
            startActivity(intent)
            finish()
        }
    }

    fun readIntentExtras() {
        // A null intent or a missing extra gives "" and false instead of null.
        extraData = intent?.getStringExtra(try__2.native__3(byteArrayOf(), byteArrayOf())) ?: ""
        openedFromPush = intent?.getBooleanExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), false) ?: false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before readIntentExtras, which reads the intent property. Without
        // it, the extras of the original launch intent would be read again.
        setIntent(intent)
        readIntentExtras()
        if (hasTargetExtra()) {
            openMainActivity()
        }
    }

    /**
     * This compares extraData to a string produced by try__2.native__3. A missing extra leaves
     * extraData as "".
     */
    fun hasTargetExtra() = extraData == try__2.native__3(byteArrayOf(), byteArrayOf())

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, including the
        // SplashProgressTask posted in onCreate.
        handler.removeCallbacksAndMessages(null)
    }

    // Error raised when a required child view is missing from the inflated layout.
    private fun missingViewError(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        // The exception is returned rather than thrown, so callers use it on the right side of ?:
        // throw.
        return NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    companion object {
        const val DEFAULT_MODE = 0x0
    }

}
