/*
 * Runs the home screen. onCreate inflates the layout, binds its views into a HomeBinding (throwing
 * with the name of the first missing view), wires the card click listeners, fills the feature
 * status labels from stored scan state, and starts ad and remote-config work. A native ad is
 * preloaded into an exit dialog; pressing back shows that dialog only while its holder reports
 * loading, and otherwise finishes. Banner ads are refreshed on each resume through
 * NativeRefreshManager, gated by FootprintTracker. Scan-end events arrive over BusUtils, which is
 * registered in onCreate and unregistered in onDestroy.
 */
package net.sollelor.app.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.gyf.immersionbar.ImmersionBar
import com.vungle.warren.utility.try__2

import ads.rewarded.AdLoadListener
import ads.rewarded.DialogDismissListener
import ads.rewarded.FootprintTracker
import ads.rewarded.NativeAdHandler
import ads.rewarded.NativeAdPresenter
import ads.rewarded.NativeRefreshManager
import config.AdConfig
import ads.nativead.NativeAdHolder

import app.ui.binding.HomeBinding
import app.click.MainAdListener
import app.click.MainClickListener
import app.click.MainScanRecentClickListener
import app.click.MainMenuClickListener
import app.click.MainScanVaultClickListener
import app.click.MainNavClickListener
import app.click.PermissionDialogListener
import app.dialog.MessageDialog
import app.dialog.NativeAdDialog
import app.update2.AppUpdateHelper
import app.update2.UpdateCompleteListener
import views.ChildViewFinder

import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.entity.ScanState
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.PermissionCallback as ActivityPermissionCallback
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.FileViewUtils
import net.sollelor.app.utils.MiscUtil

import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {
    /**
     * Assigned in onCreate only after every required view is found, so reading it before that
     * point throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeBinding
    lateinit var bannerLoader: GlobalBannerAd
    /**
     * Created at the end of onCreate; onResume, onStop and onDestroy all use it and rely on
     * onCreate having completed.
     */
    lateinit var nativeManager: NativeRefreshManager

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so tasks posted from onResume run on the UI thread.
     */
    val mainHandler = Handler()
    /**
     * Filled by onScanEnd, with each key held at most once.
     */
    val stoppedScanKeys = ArrayList<String>()
    /**
     * Start time in milliseconds of the last loadNativeAd pass. The initial 0 lets the first call
     * through, because the current time minus 0 is far above 30 seconds.
     */
    var lastNativeAdLoadTime = 0L
    /**
     * Null until the first loadNativeAd call; each later successful pass replaces it with a new
     * dialog.
     */
    var exitAd: NativeAdDialog? = null

    /**
     * Throttled to one pass per 30 seconds. With the last pass at 100000 ms and a call at 125000
     * ms, the difference of 25000 is at most 30000, so the method returns and the existing dialog
     * is kept. Otherwise it builds a new dialog and presenter and starts a Google Mobile Ads
     * native request.
     */
    fun loadNativeAd() {
        // The comparison is inclusive, so a call exactly 30000 ms after the last pass is still
        // skipped.
        if (System.currentTimeMillis() - lastNativeAdLoadTime <= TimeUnit.SECONDS.toMillis(30)) {
            return
        }
        val dialog = NativeAdDialog(this)
        exitAd = dialog
        val adUnitId = AdConfig.nativeAdUnitId

        // Create presenter
        val presenter = NativeAdPresenter(this)
        presenter.adUnitId = adUnitId

        // Set ad holder
        presenter.holder = NativeAdHolder(presenter.context)

        dialog.adHolder = presenter
        // The dialog's reload callback re-enters this method, so any reload the dialog asks for
        // passes through the same 30-second throttle.
        dialog.adFlow = {
            loadNativeAd()
        }
        // The dialog's state callback closes the activity, giving the dialog its own path to exit
        // the screen.
        dialog.loadState = {
            finish()
        }

        // Start loading the native ad unless a request is already under way
        dialog.adHolder?.let { holder ->
            synchronized(holder) {
                // The requested flag is read and set under the holder's lock, which keeps one
                // holder from issuing a second request.
                if (!holder.requested) {
                    // showExitDialog shows the dialog only when this flag is true. Until something
                    // sets it back to true, pressing back simply finishes.
                    holder.isLoading = false
                    holder.requested = true
                    // NativeAdHandler receives the loaded native ad and AdLoadListener receives
                    // load events. Both are given the holder so they can update it.
                    val loader = AdLoader.Builder(holder.context, holder.adUnitId)
                        .forNativeAd(NativeAdHandler(holder, null))
                        .withAdListener(AdLoadListener(holder, null))
                        .build()
                    loader.loadAd(AdRequest.Builder().build())
                }
            }
        }
        // Recorded even when the holder had already requested, so the throttle counts from this
        // pass either way.
        lastNativeAdLoadTime = System.currentTimeMillis()
    }

    /**
     * If there is no dialog, no holder, or isLoading is false, the activity finishes. The
     * isShowing check keeps repeated back presses from showing the dialog twice.
     */
    fun showExitDialog() {
        val dialog = exitAd
        if (dialog?.adHolder?.isLoading == true) {
            if (!dialog.isShowing) {
                dialog.show()
            }
        } else {
            finish()
        }
    }

    /**
     * Refreshes the five feature labels. Each label passes its own key to setScanStateText.
     */
    fun updateStatusViews() {
        setScanStateText(binding.titleScan, try__2.native__3(byteArrayOf(), byteArrayOf()))
        setScanStateText(binding.titleRecover, try__2.native__3(byteArrayOf(), byteArrayOf()))
        setScanStateText(binding.titleBackup, try__2.native__3(byteArrayOf(), byteArrayOf()))
        setScanStateText(binding.titleConvert, try__2.native__3(byteArrayOf(), byteArrayOf()))
        setScanStateText(binding.titleClean, try__2.native__3(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Reads a timestamp and a state name stored under "_" + key + suffix through MiscUtil. Each
     * branch then chooses the label text and style from that state. Color and typeface are reset
     * first, so the bold, recolored look of the stopped state does not carry over to a later
     * state.
     */
    fun setScanStateText(view: TextView, key: String) {
        // Defaults to 0 when nothing is stored.
        val ts = MiscUtil.getLong("_" + key + try__2.native__3(byteArrayOf(), byteArrayOf()), 0)
        val stateRaw = MiscUtil.getString(
            "_" + key + try__2.native__3(byteArrayOf(), byteArrayOf()),
            try__2.native__3(byteArrayOf(), byteArrayOf())
        )
        // The stored name is compared case-sensitively against the enum names. A missing or
        // unknown name falls back to NOT_SCANNED.
        val state = ScanState.EScanState.values().firstOrNull { it.name == stateRaw } ?: ScanState.EScanState.NOT_SCANNED
        view.setTextColor(getColor(2131100283))
        // Passing NORMAL together with the current typeface clears any bold style left from an
        // earlier call.
        view.setTypeface(view.typeface, Typeface.NORMAL)
        when (state) {
            ScanState.EScanState.NOT_SCANNED -> {
                view.text = getString(2131820973)
            }
            ScanState.EScanState.SCAN_STOPPED -> {
                view.text = getString(2131820974)
                view.setTextColor(getColor(2131099792))
                view.setTypeface(view.typeface, Typeface.BOLD)
            }
            ScanState.EScanState.SCAN_COMPLETED -> {
                val storageCount = ScanState.INSTANCE.getScanResult(key, try__2.native__3(byteArrayOf(), byteArrayOf()))
                val backupCount = ScanState.INSTANCE.getScanResult(key, try__2.native__3(byteArrayOf(), byteArrayOf()))
                val convertCount = ScanState.INSTANCE.getScanResult(key, try__2.native__3(byteArrayOf(), byteArrayOf()))
                // When all three counts are at least zero, the label shows a count text built from
                // convertCount, and the elapsed-time text is skipped.
                val hasCounts = storageCount >= DEFAULT_ZERO &&
                    backupCount >= DEFAULT_ZERO &&
                    convertCount >= DEFAULT_ZERO
                if (hasCounts) {
                    val template = getString(2131820953)
                    val displayText = String.format(template, convertCount)
                    view.text = displayText
                } else {
                    // A negative timestamp shows the not-scanned text and returns before any
                    // elapsed-time text is built.
                    if (ts < DEFAULT_ZERO) {
                        view.text = getString(2131820973)
                        return
                    }
                    val now = System.currentTimeMillis()
                    // Integer division in milliseconds and seconds. A timestamp 600000 ms old
                    // gives diffSec 600, which falls in the under-3600 bucket and shows 600 / 60 =
                    // 10 with the minutes unit.
                    val diffSec = (now - ts) / 1000
                    // The buckets are: under 5 seconds, a fixed text; under 60, seconds; under
                    // 3600, minutes; under 86400, hours; otherwise days. For example, 90000
                    // seconds shows 1 day. A timestamp in the future gives a negative difference
                    // and lands in the first bucket.
                    val timeAgo = when {
                        diffSec < 5 -> getString(2131820787)
                        diffSec < 60 -> "$diffSec${getString(2131820965)} ${getString(2131820637)}"
                        diffSec < 3600 -> "${diffSec / 60}${getString(2131820834)} ${getString(2131820637)}"
                        diffSec < 86400 -> "${diffSec / 3600}${getString(2131820781)} ${getString(2131820637)}"
                        else -> "${diffSec / 86400}${getString(2131820702)} ${getString(2131820637)}"
                    }
                    val fmt = getString(2131820954)
                    // The elapsed-time phrase is inserted into the stored-state template.
                    val displayText = String.format(fmt, timeAgo)
                    view.text = displayText
                }
            }
            else -> {
                view.text = getString(2131820973)
            }
        }
    }

    /**
     * Opens FileProtectActivity only when the current intent carries this boolean extra set to
     * true; a missing extra counts as false. It runs at creation and again for every new intent.
     */
    fun handleIntentExtra() {
        val intent = getIntent()
        if (intent != null && intent.getBooleanExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), false) == true) {
            ActivityUtils.startActivity(FileProtectActivity::class.java)
        }
    }

    /**
     * Below Android 11 it checks and, if needed, requests a runtime permission group through
     * PermissionUtils. On Android 11 and above it checks all-files access and, if that is absent,
     * shows a MessageDialog whose confirm listener holds onGranted. onGranted runs at once when
     * access is already held, later from a callback when it is granted, and never on denial.
     */
    fun requestStoragePermission(onGranted: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val perms = PermissionConstants.getPermissions(try__2.native__3(byteArrayOf(), byteArrayOf()))

            // True only when every permission in the group is granted.
            val gotAll = PermissionUtils.isGranted(*perms)

            if (gotAll) {
                onGranted.invoke()
            } else {
                // Wraps onGranted so that the permission callback can run it once the user grants
                // the request.
                val cb = PermissionCallback(onGranted)

                val requestPerms = PermissionConstants.getPermissions(try__2.native__3(byteArrayOf(), byteArrayOf()))
                val permReq = PermissionUtils.permission(*requestPerms)
                permReq.callback(ActivityPermissionCallback(this, cb))
                // request() does not block. The outcome arrives later through the callback set
                // just above.
                permReq.request()
            }
        } else if (Environment.isExternalStorageManager()) {
            onGranted.invoke()
        } else {
            val title = getString(2131820937)
            val cancel = getString(2131820550)
            val confirm = getString(2131820544)

            val onConfirm = PermissionDialogListener(this, onGranted)
            // The cancel side gets a DialogDismissListener, so declining does not call onGranted.
            val onCancel = DialogDismissListener(1)
            MessageDialog(
                this,
                title,
                null,
                confirm,
                cancel,
                onConfirm,
                onCancel
            ).show()
        }
    }

    /**
     * Forwards a grant to the stored lambda. Denial is ignored, so callers receive no signal when
     * the user refuses.
     */
    class PermissionCallback(private val onGranted: () -> Unit) : PermissionUtils.SimpleCallback {
        override fun onGranted() {
            onGranted.invoke()
        }

        override fun onDenied() {
        }
    }

    /**
     * Reacts only to request code 10008 returning result code 1, which is
     * Activity.RESULT_FIRST_USER rather than RESULT_OK (-1). It opens a link built from the app's
     * package name.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10008 && resultCode == 1) {
            FileViewUtils.openLink(getPackageName())
        }
    }

    /**
     * Logs an analytics event and then defers to showExitDialog. super is not called, so the
     * screen closes only through finish() in showExitDialog or the dialog's callback.
     */
    override fun onBackPressed() {
        AnalyticsLogger.logEventWithParams(try__2.native__3(byteArrayOf(), byteArrayOf()))
        showExitDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent. HomeBinding casts the root to FrameLayout, so a layout with
        // any other root type throws ClassCastException.
        val view = layoutInflater.inflate(2131492898, null, false)
        // Id of the view being looked up; names the missing view if the layout lacks it
        var viewId = 0
        // Each lookup leaves the labeled block with null at the first missing or mistyped view,
        // leaving viewId set to that view's id. Lookups whose results are discarded only require
        // the view to exist in the layout.
        val found = run bind@{
            viewId = 2131296389
            val bannerContainer = ChildViewFinder.find(viewId, view) as FrameLayout? ?: return@bind null
            viewId = 2131296418
            val cardBackup = ChildViewFinder.find(viewId, view) as ConstraintLayout? ?: return@bind null
            viewId = 2131296420
            val cardVip = ChildViewFinder.find(viewId, view) as ConstraintLayout? ?: return@bind null
            viewId = 2131296468
            val cardScan = ChildViewFinder.find(viewId, view) as ConstraintLayout? ?: return@bind null
            viewId = 2131296575
            ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131296576
            ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131296577
            ChildViewFinder.find(viewId, view) as ConstraintLayout? ?: return@bind null
            viewId = 2131296584
            val cardSettings = ChildViewFinder.find(viewId, view) as ConstraintLayout? ?: return@bind null
            viewId = 2131296659
            ChildViewFinder.find(viewId, view) as ImageView? ?: return@bind null
            viewId = 2131296675
            val iconRecover = ChildViewFinder.find(viewId, view) as ImageView? ?: return@bind null
            viewId = 2131296679
            ChildViewFinder.find(viewId, view) as ImageView? ?: return@bind null
            viewId = 2131296680
            val cardShare = ChildViewFinder.find(viewId, view) as ImageView? ?: return@bind null
            viewId = 2131296683
            ChildViewFinder.find(viewId, view) as ImageView? ?: return@bind null
            viewId = 2131296903
            val iconScan = ChildViewFinder.find(viewId, view) as ConstraintLayout? ?: return@bind null
            viewId = 2131296904
            val cardDetail = ChildViewFinder.find(viewId, view) as ConstraintLayout? ?: return@bind null
            viewId = 2131296907
            val cardClean = ChildViewFinder.find(viewId, view) as ConstraintLayout? ?: return@bind null
            viewId = 2131296909
            val cardConvert = ChildViewFinder.find(viewId, view) as ConstraintLayout? ?: return@bind null
            viewId = 2131296910
            val cardRecover = ChildViewFinder.find(viewId, view) as ConstraintLayout? ?: return@bind null
            viewId = 2131296983
            ChildViewFinder.find(viewId, view) as ScrollView? ?: return@bind null
            viewId = 2131297041
            ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297042
            val titleBackup = ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297046
            ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297047
            val titleConvert = ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297049
            ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297050
            ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297055
            ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297056
            val titleScan = ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297057
            ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297058
            ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297059
            ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297060
            ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297063
            ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297067
            ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297068
            val titleRecover = ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297070
            ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297071
            val titleClean = ChildViewFinder.find(viewId, view) as TextView? ?: return@bind null
            viewId = 2131297114
            ChildViewFinder.find(viewId, view) as RelativeLayout? ?: return@bind null

            // The arguments are positional, so their order must match HomeBinding's constructor:
            // the root followed by 17 views.
            HomeBinding(
                view as FrameLayout,
                bannerContainer,
                cardBackup,
                cardVip,
                cardScan,
                cardSettings,
                iconRecover,
                cardShare,
                iconScan,
                cardDetail,
                cardClean,
                cardConvert,
                cardRecover,
                titleBackup,
                titleConvert,
                titleScan,
                titleRecover,
                titleClean
            )
        }
        if (found == null) {
            // getResourceName turns the failing id into the view's resource name, which is
            // appended to the exception message.
            val resourceName = view.resources.getResourceName(viewId)
            throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName)
        }
        binding = found

        // Registration lets onScanEnd receive scan-end events. onDestroy undoes it.
        BusUtils.register(this)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .init()
        // Set only after binding succeeds, since the listeners and the status labels below use the
        // bound views.
        setContentView(binding.root)
        // Starts the exit-ad load early so it has time to load before the first back press.
        loadNativeAd()
        // Each listener class receives the activity and an index, and the index tells its cards
        // apart. For example, MainClickListener serves cardScan, cardDetail and cardShare with 0,
        // 1 and 2.
        binding.cardScan.setOnClickListener(MainClickListener(this, 0))
        binding.cardClean.setOnClickListener(MainScanRecentClickListener(this, 0))
        binding.cardConvert.setOnClickListener(MainMenuClickListener(this, 0))
        binding.iconScan.setOnClickListener(MainScanVaultClickListener(this, 0))
        binding.cardDetail.setOnClickListener(MainClickListener(this, 1))
        binding.cardRecover.setOnClickListener(MainNavClickListener(this, 1))
        binding.cardBackup.setOnClickListener(MainScanRecentClickListener(this, 1))
        binding.cardSettings.setOnClickListener(MainMenuClickListener(this, 1))
        binding.cardVip.setOnClickListener(MainScanVaultClickListener(this, 1))
        binding.cardShare.setOnClickListener(MainClickListener(this, 2))
        binding.iconRecover.setOnClickListener(MainNavClickListener(this, 0))
        // This image view is not stored in the binding, so it is fetched again by id. The bind
        // block has already confirmed that it exists.
        view.findViewById<ImageView>(2131296659).setOnClickListener(MainMenuClickListener(this, 2))
        updateStatusViews()
        handleIntentExtra()
        // Created before nativeManager because the manager is constructed with it. Both exist
        // before onResume runs, since onResume follows onCreate.
        bannerLoader = GlobalBannerAd(this)
        nativeManager = NativeRefreshManager(this, bannerLoader, scope)

        // Cleared before the remote-config fetch. UpdateCompleteListener handles the fetch result
        // with a reference to this activity.
        AppUpdateHelper.shouldRestart = false
        com.google.android.play.core.appupdate.AppHelper.remoteConfig()
            .fetchAndActivate()
            .addOnCompleteListener(UpdateCompleteListener(this))
    }

    /**
     * Unregisters this activity and nativeManager from BusUtils and cancels the manager's native
     * ad loader when the screen is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
        nativeManager.nativeAdLoader.cancel()
        BusUtils.unregister(nativeManager)
    }

    /**
     * setIntent must come first, because handleIntentExtra reads getIntent and would otherwise see
     * the launch intent instead of the new one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntentExtra()
    }

    /**
     * When FootprintTracker allows a page ad, tryRefresh gets two lambdas: one loads the banner
     * into bannerContainer, and the other records this page when a native ad is loaded. Otherwise
     * the manager releases its ad. In both cases a task is posted to run one second later.
     */
    override fun onResume() {
        super.onResume()
        if (FootprintTracker.canShowPageAd()) {
            nativeManager.tryRefresh(
                {
                    // The gate is checked again because this lambda runs inside tryRefresh rather
                    // than at the outer check. If the gate has closed, the banner load is
                    // cancelled.
                    if (!FootprintTracker.canShowPageAd()) {
                        bannerLoader.cancel()
                        return@tryRefresh
                    }
                    val group = AdConfig.bannerAdUnitId
                    val container = binding.bannerContainer
                    val listener = MainAdListener(this)
                    bannerLoader.loadBanner(group, container, listener = listener)
                },
                {
                    // The page is recorded in FootprintTracker only when the manager reports a
                    // loaded ad. The record uses the activity's class name.
                    if (nativeManager.isAdLoaded()) {
                        val pageName = MainActivity::class.java.name
                        FootprintTracker.recordPageWithAd(pageName)
                    }
                }
            )
        } else {
            nativeManager.releaseAd()
        }
        // Posts ActivityTask with code 7 to run on the main looper 1000 ms after each resume.
        mainHandler.postDelayed(androidx.appcompat.app.ActivityTask(this, 7), 1000)
    }

    override fun onStop() {
        super.onStop()
        // Runs each time the screen leaves view.
        nativeManager.refreshIfExpired()
    }

    @BusUtils.Bus(
        tag = "BUS_TAG_SCAN_END",
        threadMode = BusUtils.ThreadMode.MAIN
    )
    /**
     * Called by BusUtils on the main thread for the BUS_TAG_SCAN_END tag. The contains check keeps
     * each key in the list only once.
     */
    fun onScanEnd(key: String) {
        if (!stoppedScanKeys.contains(key)) {
            stoppedScanKeys.add(key)
        }
    }

    companion object {
        /**
         * The lower bound used for the scan counts and the stored timestamp in setScanStateText.
         */
        const val DEFAULT_ZERO = 0
    }
}
