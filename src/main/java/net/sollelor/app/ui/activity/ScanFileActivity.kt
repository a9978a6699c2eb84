/*
 * Runs one file-recovery scan screen. onCreate resets the shared result map in
 * ScanFileResultActivity, registers the view-model observers and, when no file count is stored
 * yet, counts the storage files on the IO dispatcher. The bus event from that count starts the
 * scanner job no earlier than four seconds after startTime. scanCallback sorts each bean it
 * receives into month groups of the shared map and updates the status line. When the scan-end
 * event arrives, the results are grouped off the main thread and the result screen opens, or it
 * waits in pendingOpen until onResume. A back press pauses the job behind a confirm dialog, and
 * releaseResources detaches the bus, the observers, the ad loader and the scan.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.google.android.gms.ads.AdActivity
import com.google.android.play.core.appupdate.UiHelper
import com.vungle.warren.utility.try__2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import ads.rewarded.BaseAdLoader
import ads.rewarded.FootprintTracker
import ads.rewarded.NativeRefreshManager
import app.utils.applyPushLeftTransition
import app.click.ClickRouter
import app.click.ConfirmDialogListener
import app.click.DialogChoiceListener
import app.click.ScanFileAdListener
import app.click.ScanProgressHandler
import app.click.ScanResultHandler
import app.click.ViewClickListener
import config.AdConfig
import app.ui.binding.ScanProgressBinding
import app.dialog.MessageDialog
import app.scan.FileSelection
import net.sollelor.app.R
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.ui.widget.CirclePercentView
import net.sollelor.app.utils.AnalyticsLogger
import net.sollelor.app.utils.FileViewUtils
import net.sollelor.app.utils.ViewClickUtil
import app.update2.ResultListener
import app.scan2.FileScanner
import app.scan2.FileScanUtils
import app.scan2.ScanFileCoroutine
import app.scan2.ScanResultHolder
import app.viewmodel.ProgressCallback
import app.viewmodel.ScanFileViewModel
import app.viewmodel.ScanListener

class ScanFileActivity : BaseActivity() {

    lateinit var binding: ScanProgressBinding
    lateinit var viewModel: ScanFileViewModel
    
    /**
     * True only from onResume until onPause or onStop; onScanEnd reads it to decide whether the
     * result screen may open at once.
     */
    private var isResumed = false
    /**
     * Set when the scan ended while this screen was not resumed, so that onResume opens the result
     * screen instead.
     */
    private var pendingOpen = false
    /**
     * Counts the beans that scanCallback receives under any key other than the one it excludes;
     * the count is shown in the status text.
     */
    private var scannedCount = 0
    /**
     * Replaced in onCreate by the intent extra. It selects the title, icon and folder type, and is
     * copied to ScanFileResultActivity for grouping.
     */
    var scanType = try__2.native__3(byteArrayOf(), byteArrayOf())
    /**
     * isScanning gates getPhoneTotalFileCountFinished, and startTime sets when its four-second
     * wait began; while isScanning is false, that event never starts a scan.
     */
    var isScanning = false
    var startTime = 0L
    lateinit var refreshManager: NativeRefreshManager
    private lateinit var bannerAd: GlobalBannerAd
    /**
     * Aliased in onCreate to ScanFileResultActivity.scanResults, so the groups added here are the
     * ones the grouper and the result screen read.
     */
    var resultGroups = LinkedHashMap<String, MutableList<FileSelection>>()
    /**
     * Both observers are kept in fields because releaseResources must remove the same instances
     * that were registered with observeForever.
     */
    private val scanFilesObserver = Observer(ScanResultHandler(this))
    private val progressObserver = ResultListener(ScanProgressHandler(this) as (Any?) -> Unit, 1)



    
    @BusUtils.Bus(
        tag = "BUS_TAG_GET_PHONE_TOTAL_FILE_COUNT_FINISHED",
        threadMode = BusUtils.ThreadMode.MAIN
    )
    fun getPhoneTotalFileCountFinished() {
        // The count event is ignored unless a scan has been requested.
        if (!isScanning) return

        lifecycleScope.launch {
            val elapsedTime = System.currentTimeMillis() - startTime

            // The scan starts at least four seconds after startTime: with 1,500 ms elapsed it
            // waits 2,500 ms, and with 5,000 ms elapsed it starts at once.
            if (elapsedTime > TimeUnit.SECONDS.toMillis(4)) {
                startScanJob(this@ScanFileActivity)
            } else {
                delay(TimeUnit.SECONDS.toMillis(4) - elapsedTime)
                startScanJob(this@ScanFileActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the file count can post its event, so that
        // getPhoneTotalFileCountFinished receives it; releaseResources unregisters it.
        BusUtils.register(this)

        val root = layoutInflater.inflate(R.layout.activity_scan_progress, null, false)
        // The binding is built by hand, so a view missing from the layout throws here, before
        // anything else is set up.
        binding = binding(root)
        setContentView(root)

        BaseAdLoader.requestAd(applicationContext, null)
        bannerAd = GlobalBannerAd(this)
        refreshManager = NativeRefreshManager(this, bannerAd, lifecycleScope)

        // Falls back to a default type when the intent carries no such extra.
        scanType = intent?.getStringExtra(try__2.native__3(byteArrayOf(), byteArrayOf()))
            ?: try__2.native__3(byteArrayOf(), byteArrayOf())
        AnalyticsLogger.logNoticeEvent(scanType)

        // This when has no else branch, so an unmatched type leaves the toolbar title as the
        // layout sets it.
        when (scanType) {
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> binding.toolbar.setTitle(getString(R.string.photo_recovery))
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> binding.toolbar.setTitle(getString(R.string.video_recovery))
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> binding.toolbar.setTitle(getString(R.string.audio_recovery))
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> binding.toolbar.setTitle(getString(R.string.documents_recovery))
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> binding.toolbar.setTitle(getString(R.string.application_recovery))
        }

        // Any type not matched here shows the video icon.
        val iconRes = when (scanType) {
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> R.drawable.ic_scan_photos
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> R.drawable.ic_scan_audios
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> R.drawable.ic_scan_documents
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> R.drawable.ic_scan_applications
            else -> R.drawable.ic_scan_videos
        }
        FileViewUtils.setFileIcon(this, iconRes, binding.icon)

        // This is shared static state. Clearing it drops the results of any earlier scan. Then one
        // key is seeded with an empty list, because scanCallback drops beans whose key is absent.
        ScanFileResultActivity.scanType = scanType
        ScanFileResultActivity.scanResults.clear()
        ScanFileResultActivity.scanResults[try__2.native__3(byteArrayOf(), byteArrayOf())] = ArrayList()
        resultGroups = ScanFileResultActivity.scanResults

        binding.toolbar.setNavigationOnClickListener(ViewClickListener(this, 2))

        ViewClickUtil.setSafeClickListener(binding.panel, ClickRouter(this, 4))

        // ViewModelProvider returns the instance already stored for this activity and creates it
        // through NewInstanceFactory on the first request.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            ScanFileViewModel()::class.java
        )

        // observeForever ignores the lifecycle, so updates arrive even while the activity is
        // paused; the observers are removed only in releaseResources.
        viewModel.scanFilesData.observeForever(scanFilesObserver)

        viewModel.progressData.observeForever(progressObserver)

        // The storage's file count is the progress ring's whole; counted once, then the scan may start.
        if (FileScanUtils.lastFileCount == -999) {
            // The count runs on the IO dispatcher, and the handler receives the event on the main
            // thread as its threadMode declares.
            lifecycleScope.launch(Dispatchers.IO) {
                FileScanUtils.lastFileCount = FileScanUtils.countFiles(FileScanUtils.storagePath)
                BusUtils.post("BUS_TAG_GET_PHONE_TOTAL_FILE_COUNT_FINISHED")
            }
        }
    }



    /**
     * Appends the bean to the subgroup for its month under the key passed as result, creating that
     * subgroup on first use. For example, two beans from one month under the same key end up in
     * one FileSelection with count 2.
     */
    val scanCallback: (ScanFileBean, String) -> Unit = callback@{ fileBean, result ->
        val monthGroups = resultGroups[result] ?: return@callback
        val subGroup = monthGroups.firstOrNull { it.label == fileBean.dateFromMonth }
            ?: FileSelection(fileBean.dateFromMonth).also { monthGroups.add(it) }
        subGroup.files.add(fileBean)
        subGroup.count++

        if (result != try__2.native__3(byteArrayOf(), byteArrayOf())) {
            scannedCount++
            val filePath = fileBean.filePath


            // The status text shows the running count, and percentLabel shows the current file
            // path rather than a percentage.
            binding.statusText.text = getString(R.string.text_feeling_lucky_you_are_one_step_away_from_victory, scannedCount)
            binding.percentLabel.text = filePath
        }
    }


    
    

    override fun onStop() {
        super.onStop()
        refreshManager.refreshIfExpired()
        isResumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The exit action in confirmExit also calls releaseResources, so it can run more than
        // once.
        releaseResources()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        // When a page ad is allowed, the banner loads into binding.container and, once it has
        // loaded, the page is recorded; otherwise any held ad is released.
        if (FootprintTracker.canShowPageAd()) {
            refreshManager.tryRefresh({
                bannerAd.loadBanner(
                    AdConfig.bannerUnitId,
                    binding.container, listener = ScanFileAdListener(this)
                )
            }, {
                if (refreshManager.isAdLoaded()) {
                    FootprintTracker.recordPageWithAd(
                        ScanFileActivity::class.java.name
                    )
                }
            })
        } else {
            refreshManager.releaseAd()
        }

        // Set before the pending check, so an onScanEnd that arrives later can navigate directly.
        isResumed = true
        if (pendingOpen) {
            lifecycleScope.launch {
                // Waits 800 ms, then opens the results only if no ad activity is on top; otherwise
                // pendingOpen stays set and the next onResume tries again.
                delay(800L)
                val isAdDisplayed =
                    ActivityUtils.getTopActivity() is OpenAdActivity
                            || ActivityUtils.getTopActivity() is AdActivity
                if (!isAdDisplayed) {
                    ActivityUtils.startActivity(ScanFileResultActivity::class.java)
                    applyPushLeftTransition(this@ScanFileActivity)
                    finish()
                } else {
                    pendingOpen = true
                }
            }
        }
    }

    @BusUtils.Bus(tag = "BUS_TAG_SCAN_END", threadMode = BusUtils.ThreadMode.MAIN)
    fun onScanEnd(tag: String) {
        binding.progressRing.setPercentage(100f)
        // With isScanning cleared, later back presses exit without the dialog and a late count
        // event does nothing.
        isScanning = false
        hideProgressAnimation()
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Grouping rebuilds the shared static lists, so it must finish before the result
                // screen starts.
                ScanResultGrouper.group()
            }
            // When the screen is not resumed, for example while another activity covers it,
            // navigation is left to onResume through pendingOpen.
            if (isResumed) {
                ActivityUtils.startActivity(ScanFileResultActivity::class.java)
                applyPushLeftTransition(this@ScanFileActivity)
                finish()
                pendingOpen = false
            } else {
                pendingOpen = true
            }
        }
    }


    /**
     * Builds a FileScanner whose bean and progress callbacks report to the view model. It stores
     * the scanner on vm.scanJob so that confirmExit can pause it and cancelScan can stop it, then
     * launches a ScanFileCoroutine session in the activity's lifecycleScope.
     */
    fun startScanJob(activity: ScanFileActivity) {
        val vm = activity.viewModel
        val type = activity.scanType

        // Maps the scan type to a folder type; any unmatched type gets the value in the else
        // branch.
        val folder = when (type) {
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> try__2.native__3(byteArrayOf(), byteArrayOf())
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> try__2.native__3(byteArrayOf(), byteArrayOf())
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> try__2.native__3(byteArrayOf(), byteArrayOf())
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> try__2.native__3(byteArrayOf(), byteArrayOf())
            try__2.native__3(byteArrayOf(), byteArrayOf()) -> try__2.native__3(byteArrayOf(), byteArrayOf())
            else -> try__2.native__3(byteArrayOf(), byteArrayOf())
        }

        val job = FileScanner(
            context = activity.lifecycleScope,
            beanCallback = ScanListener(vm),
            progressCallback = ProgressCallback(vm)
        )

        vm.scanJob = job

        // Both flags are cleared before the launch, so the session starts neither stopped nor
        // paused.
        job.stopped = false
        job.paused = false
        val session = ScanFileCoroutine(
            type = type,
            folderType = folder,
            listener = null,
            scanner = job
        )
        // The returned handle is kept in job.session so that cancelScan can cancel it.
        job.session = try__2.launch(job.context, session)
    }

    fun confirmExit() {
        // Shows an ad with ScanFileTask as its callback, then releases resources and clears the
        // results in ScanResultHolder.
        val exitAction = {
            BaseAdLoader.showAd(
                this@ScanFileActivity,
                false,
                ScanFileTask(this@ScanFileActivity)
            )
            releaseResources()
            ScanResultHolder.scanResults.clear()
        }

        // During a scan the job is paused and a dialog asks for confirmation, and confirming runs
        // exitAction; outside a scan, exitAction runs at once.
        if (isScanning) {
            val currentTime = System.currentTimeMillis()
            // Ignore back presses that follow the last one within a second.
            if (currentTime - UiHelper.lastClickTime >= 1000L) {
                // The timestamp lives in the shared UiHelper field. Presses at 0 ms and 600 ms
                // open one dialog, and a third at 1,200 ms opens another.
                UiHelper.lastClickTime = currentTime
                viewModel.scanJob?.paused = true
                MessageDialog(
                    this,
                    getString(R.string.exit_ask),
                    "",
                    getString(R.string.dialog_cancel),
                    getString(R.string.dialog_confirm_exit_enter),
                    ConfirmDialogListener(exitAction),
                    DialogChoiceListener(this, 0)
                ).show()
            }
        } else {
            exitAction()
        }
    }

    /**
     * Looks up each view by its id and throws a NullPointerException naming any missing resource;
     * root must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    private fun binding(root: View): ScanProgressBinding {
        val adContainer = root.findViewById<FrameLayout>(R.id.adReferenceContainer)
            ?: throw missingView(root, R.id.adReferenceContainer)
        val adLayout = root.findViewById<ConstraintLayout>(R.id.ad_layout)
            ?: throw missingView(root, R.id.ad_layout)
        val percentLabel = root.findViewById<TextView>(R.id.percent_label)
            ?: throw missingView(root, R.id.percent_label)
        val body = root.findViewById<ConstraintLayout>(R.id.body)
            ?: throw missingView(root, R.id.body)
        val icon = root.findViewById<ImageView>(R.id.icon)
            ?: throw missingView(root, R.id.icon)
        val progressRing = root.findViewById<CirclePercentView>(R.id.progress_ring)
            ?: throw missingView(root, R.id.progress_ring)
        val statusText = root.findViewById<TextView>(R.id.status_text)
            ?: throw missingView(root, R.id.status_text)
        val animation = root.findViewById<LottieAnimationView>(R.id.animation)
            ?: throw missingView(root, R.id.animation)
        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
            ?: throw missingView(root, R.id.toolbar)
        val panel = root.findViewById<ConstraintLayout>(R.id.panel)
            ?: throw missingView(root, R.id.panel)
        // Required by the layout but not kept in the binding.
        root.findViewById<ImageView>(R.id.container)
            ?: throw missingView(root, R.id.container)
        return ScanProgressBinding(
            root as ConstraintLayout,
            adContainer,
            adLayout,
            percentLabel,
            body,
            icon,
            progressRing,
            statusText,
            animation,
            toolbar,
            panel
        )
    }

    // Error for a view that the layout is missing, naming its resource.
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException(
            try__2.native__3(byteArrayOf(), byteArrayOf()) + root.resources.getResourceName(id)
        )

    fun hideProgressAnimation() {
        val anim = binding.animation
        // Returns early when the animation is already hidden and idle, so repeated calls do
        // nothing.
        if (anim.visibility != LottieAnimationView.VISIBLE && !anim.isAnimating) return
        anim.visibility = LottieAnimationView.GONE
        anim.cancelAnimation()
    }

    private fun cancelScan() {
        // stopped is set on the scanner before its session is cancelled.
        isScanning = false
        viewModel.scanJob?.let { scan ->
            scan.stopped = true
            scan.session.cancel(null)
        }
    }

    private fun releaseResources() {
        // Any Throwable is swallowed, so a step that fails skips all the steps after it instead of
        // crashing; the scan cancel and observer removal come last.
        try {
            BusUtils.unregister(this)
            refreshManager.nativeAdLoader.cancel()
            BusUtils.unregister(refreshManager)
            cancelScan()
            viewModel.scanFilesData.removeObserver(scanFilesObserver)
            viewModel.progressData.removeObserver(progressObserver)
        } catch (_: Throwable) {
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A back press goes through confirmExit instead of the default finish.
        confirmExit()
    }

    // Instance state is deliberately not saved.
    override fun onSaveInstanceState(outState: Bundle) {}
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {}

    companion object {
        const val zeroValue = 0
    }
}
