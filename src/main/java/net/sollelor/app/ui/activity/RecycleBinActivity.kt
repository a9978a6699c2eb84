/*
 * Inflates and binds a list screen for files in the recycle bin, then keeps that list live by
 * observing the DAO query for the activity's lifetime. It also wires the toolbar's navigation
 * click, requests an interstitial ad, and builds a big banner plus a NativeRefreshManager around
 * it. onResume and onStop use those two ad objects, so they depend on onCreate having reached its
 * end. Back presses go through exitWithAd, which shows an ad only when more than 25 seconds have
 * passed since the stored timestamp and otherwise closes at once.
 */
package net.sollelor.app.ui.activity

import app.adapter.RecycleBinAdapter
import ads.rewarded.BaseAdLoader
import ads.rewarded.FootprintTracker
import ads.rewarded.NativeRefreshManager
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DialogHeaderBinding
import app.ui.binding.ListScreenBinding
import app.click.ClickDispatcher2
import app.click.RecycleBinInterstitialCallback
import app.click.RecycleBinAdListener
import app.click.RecycleBinListUpdater
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.victor.loading.rotate.RotateLoading
import com.vungle.warren.utility.try__2
import config.AdConfig
import app.db.dao.AppServices
import app.dialog.FileDetailDialog
import recover.RecoverHandler
import java.util.concurrent.TimeUnit
import net.sollelor.app.R
import net.sollelor.app.ad.GlobalBigBannerAd
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.BaseActivity
import vault.ViewFinder
import app.viewmodel.FileListViewModel

class RecycleBinActivity : BaseActivity() {

    /**
     * Created in onCreate and passed to recycleController; onResume places it in binding.container
     * and loads it.
     */
    lateinit var bigBannerAd: GlobalBigBannerAd
    lateinit var binding: ListScreenBinding
    /**
     * This lateinit field is set only at the end of a successful onCreate, and onStop and onResume
     * read it, so reaching either of them without it set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recycleController: NativeRefreshManager
    var detailDialog: FileDetailDialog? = null

    val scanFiles = ArrayList<ScanFileBean>()
    var fileAdapter: RecycleBinAdapter? = null

    companion object {
        /**
         * A stored timestamp that is absent reads as 0, so the first interval equals the current
         * epoch time and easily passes the 25-second check.
         */
        private const val DEFAULT_INT = 0
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so the banner's expiry is checked each time the screen leaves the
        // foreground.
        recycleController.refreshIfExpired()
    }

    // Shows an ad before closing only when enough time has passed since the stored timestamp.
    fun exitWithAd() {
        val currentTime = System.currentTimeMillis()
        // Example: a stored 1,000,000 ms and a current 1,030,000 ms give 30,000, which exceeds
        // 25,000 and takes the ad path.
        val interval = currentTime - SPUtils.getInstance().getLong(try__2.native__3(byteArrayOf(), byteArrayOf()), DEFAULT_INT.toLong())
        if (interval > TimeUnit.SECONDS.toMillis(25)) {
            // The callback writes the new time, so another back press within 25 seconds skips the
            // ad; result code 2001 is set only on this path.
            BaseAdLoader.showAd(this, false) {
                SPUtils.getInstance().put(try__2.native__3(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                closeActivityDelayed(100)
                setResult(2001)
            }
            // Returning here keeps the immediate close below from also running.
            return
        }
        closeActivityDelayed(0L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131492904, null, false)
        // Each lookup first records its id here, so if that lookup returns null the exception at
        // the end names that view.
        var missingId = 2131296336
        val container = ViewFinder.findChildViewById(2131296336, view) as FrameLayout?
        if (container != null) {
            missingId = 2131296366
            if ((ViewFinder.findChildViewById(2131296366, view) as AppBarLayout?) != null) {
                missingId = 2131296802
                val headerView = ViewFinder.findChildViewById(2131296802, view)
                if (headerView != null) {
                    val header = DialogHeaderBinding.bind(headerView)
                    missingId = 2131296872
                    val topBar = ViewFinder.findChildViewById(2131296872, view) as RelativeLayout?
                    if (topBar != null) {
                        missingId = 2131296874
                        val recyclerView = ViewFinder.findChildViewById(2131296874, view) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = 2131296887
                            val loading = ViewFinder.findChildViewById(2131296887, view) as RotateLoading?
                            if (loading != null) {
                                missingId = 2131297029
                                val toolbar = ViewFinder.findChildViewById(2131297029, view) as Toolbar?
                                if (toolbar != null) {
                                    missingId = 2131297125
                                    val divider = ViewFinder.findChildViewById(2131297125, view)
                                    if (divider != null) {
                                        // Reached only when all seven child lookups succeeded; the
                                        // inflated root must be a ConstraintLayout or the cast
                                        // throws.
                                        binding = ListScreenBinding(
                                            view as ConstraintLayout, container, header,
                                            topBar, recyclerView, loading, toolbar, divider
                                        )
                                        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.color_f6f6f6).init()
                                        setContentView(binding.root)
                                        FileListViewModel()
                                        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[FileListViewModel::class.java]
                                        // The LiveData observer is tied to this activity's
                                        // lifecycle, and each emitted list is handed to
                                        // RecoverHandler wrapping RecycleBinListUpdater.
                                        AppServices.getInstance().scanFileDao().getRecycleBinFiles().observe(
                                            this,
                                            RecoverHandler(
                                                RecycleBinListUpdater(this),
                                                3
                                            )
                                        )
                                        binding.toolbar.setNavigationOnClickListener(ClickDispatcher2(this, 3))
                                        // The request uses the application context, not the
                                        // activity.
                                        BaseAdLoader.requestAd(applicationContext, RecycleBinInterstitialCallback())

                                        // The banner must exist before recycleController, which
                                        // takes it as a constructor argument.
                                        bigBannerAd = GlobalBigBannerAd(this)
                                        recycleController = NativeRefreshManager(this, bigBannerAd, scope)
                                        // Returning skips the throw that handles a failed lookup.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the resource name of the id whose lookup failed.
        throw NullPointerException(try__2.native__3(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // When page ads are not allowed, the branch is skipped and the banner is released below.
        if (FootprintTracker.canShowPageAd()) {
            recycleController.isAdLoaded()
            // The first lambda attaches the banner to the container and starts loading it; the
            // second records this page with FootprintTracker only when isAdLoaded returns true.
            recycleController.tryRefresh(
                {
                    recycleController.isAdLoaded()
                    bigBannerAd.setUpBanner(
                        AdConfig.bigBannerAdUnitId,
                        binding.container
                    )
                    bigBannerAd.loadAd(RecycleBinAdListener(this))
                },
                {
                    recycleController.isAdLoaded()
                    val shouldRecordAsAdPage = recycleController.isAdLoaded()
                    if (shouldRecordAsAdPage) {
                        FootprintTracker.recordPageWithAd(
                            RecycleBinActivity::class.java.getName()
                        )
                    }
                })
            return
        }
        recycleController.releaseAd()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Back presses skip the default handling, so closing happens only through exitWithAd.
     */
    override fun onBackPressed() {
        exitWithAd()
    }
}
