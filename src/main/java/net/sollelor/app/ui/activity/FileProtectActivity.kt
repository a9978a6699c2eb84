/*
 * Shows a screen listing protected files, with a toolbar, a title built from the current view
 * mode, and a banner ad slot. onCreate inflates the layout, checks each required child view in
 * turn, builds the binding from them, wires the toolbar's navigation and menu handlers, and then
 * observes the view model's protected-file list through FileProtectListUpdater. The binding,
 * bannerAd and refreshManager are set once, at the end of a successful onCreate, and the later
 * lifecycle callbacks read them. On each resume, FootprintTracker decides whether the banner is
 * loaded or the ad is released.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.adapter.ProtectFileAdapter
import app.utils.applyPushRightTransition
import app.ui.binding.DialogHeaderBinding
import app.ui.binding.LoadingScreenBinding
import app.click.ClickDispatcher2
import app.click.FileProtectAdListener
import app.click.FileProtectListUpdater
import config.AdConfig
import app.dialog.ProtectFileDialog
import app.update2.SuccessCallbackObserver
import recover.RecoverHandler
import app.viewmodel.ProtectedFilesViewModel
import vault.ViewFinder

import com.blankj.utilcode.util.BusUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.victor.loading.rotate.RotateLoading
import com.vungle.warren.utility.try__2

import ads.rewarded.FootprintTracker
import ads.rewarded.NativeRefreshManager

import java.util.ArrayList
import java.util.Locale

import net.sollelor.app.R
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.FileViewUtils

class FileProtectActivity : BaseActivity() {

    companion object {
        /**
         * Passed as the second argument to ClickDispatcher2 for the toolbar's navigation click.
         */
        const val INITIAL_MODE = 0
    }

    lateinit var binding: LoadingScreenBinding
    val protectedFiles = ArrayList<ProtectFileBean>()
    var fileAdapter: ProtectFileAdapter? = null
    var protectDialog: ProtectFileDialog? = null
    /**
     * Assigned only on the success path of onCreate; onResume, onStop and onDestroy all
     * dereference it, so it must not be read before that point.
     */
    lateinit var refreshManager: NativeRefreshManager
    lateinit var bannerAd: GlobalBannerAd

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Look up every child view of the layout; the first missing one is reported by its resource name.
        val root: View = layoutInflater.inflate(2131492895, null, false)
        // Holds the id of the lookup in progress and is updated just before each lookup, so a null
        // result falls through to the end with the failing id still stored; for example, if the
        // header is found but the title is missing, it holds the title's id.
        var missingId = 2131296336
        val adContainer = ViewFinder.findChildViewById(2131296336, root) as FrameLayout?
        if (adContainer != null) {
            missingId = 2131296802
            val headerView = ViewFinder.findChildViewById(2131296802, root)
            if (headerView != null) {
                val header = DialogHeaderBinding.bind(headerView)
                missingId = 2131296845
                val titleText = ViewFinder.findChildViewById(2131296845, root) as TextView?
                if (titleText != null) {
                    missingId = 2131296872
                    val listContainer = ViewFinder.findChildViewById(2131296872, root) as RelativeLayout?
                    if (listContainer != null) {
                        missingId = 2131296874
                        val recyclerView = ViewFinder.findChildViewById(2131296874, root) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = 2131296887
                            val loading = ViewFinder.findChildViewById(2131296887, root) as RotateLoading?
                            if (loading != null) {
                                missingId = 2131297029
                                val toolbar = ViewFinder.findChildViewById(2131297029, root) as Toolbar?
                                if (toolbar != null) {
                                    missingId = 2131297114
                                    val appBar = ViewFinder.findChildViewById(2131297114, root) as AppBarLayout?
                                    if (appBar != null) {
                                        missingId = 2131297125
                                        val bottomView = ViewFinder.findChildViewById(2131297125, root)
                                        if (bottomView != null) {
                                            // Reached only when all nine lookups returned a view.
                                            val binding2 = LoadingScreenBinding(
                                                root as RelativeLayout, adContainer, header, titleText,
                                                listContainer, recyclerView, loading, toolbar, appBar, bottomView
                                            )
                                            try__2.native__3(ByteArray(0), ByteArray(0))
                                            // Must be set before updateTitle runs, because
                                            // updateTitle reads binding.titleText.
                                            this.binding = binding2
                                            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(2131100324)
                                                .init()
                                            setContentView(binding.rootLayout)
                                            (binding.viewFour as Toolbar).setNavigationOnClickListener(
                                                ClickDispatcher2(this, INITIAL_MODE)
                                            )
                                            (binding.viewFour as Toolbar).inflateMenu(R.menu.more_menu)
                                            (binding.viewFour as Toolbar).setOnMenuItemClickListener(
                                                RecoverHandler(this, 2)
                                            )
                                            updateTitle()
                                            // NewInstanceFactory builds the view model with its
                                            // no-argument constructor; get returns the instance
                                            // stored for this activity, so it is reused across
                                            // configuration changes.
                                            val viewModelProvider =
                                                ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
                                            ProtectedFilesViewModel()
                                            val viewModel = viewModelProvider.get(
                                                ProtectedFilesViewModel::class.java
                                            )
                                            val fileProtectListUpdater = FileProtectListUpdater(this)
                                            val successCallbackObserver = SuccessCallbackObserver(fileProtectListUpdater)
                                            // With this activity as lifecycle owner, list updates
                                            // reach the wrapped FileProtectListUpdater only while
                                            // the activity is at least started, and observation
                                            // ends when it is destroyed.
                                            viewModel.protectedFiles.observe(this, successCallbackObserver)
                                            val globalBannerAd = GlobalBannerAd(this)
                                            bannerAd = globalBannerAd
                                            // Built after bannerAd because it takes the banner as
                                            // an argument; scope comes from BaseActivity.
                                            refreshManager = NativeRefreshManager(this, globalBannerAd, scope)
                                            // The return keeps the exception below from running
                                            // when every view was found.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the stored id into its full resource name, which ends the exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException(try__2.native__3(ByteArray(0), ByteArray(0)) + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending native ad load, then removes refreshManager from BusUtils so it gets
        // no more bus events after the activity is gone.
        refreshManager.nativeAdLoader.cancel()
        BusUtils.unregister(refreshManager)
    }

    override fun onResume() {
        super.onResume()
        // When this page may show an ad, the first lambda loads the banner into
        // binding.frameLayout and the second records the page; otherwise the ad is released.
        if (FootprintTracker.canShowPageAd()) {
            refreshManager.tryRefresh({
                // The trailing 4 is the flag value the banner call expects here.
                bannerAd.loadBanner(
                    AdConfig.bannerAdId, binding.frameLayout, listener = FileProtectAdListener(this)
                )
            }, {
                // The page is recorded only when refreshManager reports an ad as loaded, so a
                // failed load leaves no record.
                if (refreshManager.isAdLoaded()) {
                    // The fully qualified class name serves as the page key given to
                    // FootprintTracker.
                    val name = FileProtectActivity::class.java.name
                    try__2.native__3(ByteArray(0), ByteArray(0))
                    FootprintTracker.recordPageWithAd(name)
                }
            })
        } else {
            refreshManager.releaseAd()
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs refreshManager's expiry check each time the screen stops being visible.
        refreshManager.refreshIfExpired()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling so that leaving the screen uses the push-right
        // transition.
        applyPushRightTransition(this)
    }

    fun updateTitle() {
        // Fills the select_all_file format string with the current view mode; Locale.ENGLISH keeps
        // the formatting the same whatever the device locale.
        val title =
            String.format(Locale.ENGLISH, getString(R.string.select_all_file), FileViewUtils.getViewMode())
        binding.titleText.text = title
    }
}
