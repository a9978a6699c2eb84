/*
 * Hosts the vault's home screen: it builds a view binding by hand, wires the toolbar and four item
 * views to click handlers, and observes the vault file list from a view model. A banner ad and a
 * NativeRefreshManager are created at the end of onCreate, and the lifecycle methods drive that
 * manager. onResume loads or releases the banner, onStop runs its expiry check, and onDestroy
 * cancels its loader and unregisters it from the event bus. openVaultList starts VaultListActivity
 * with the chosen type.
 */
package net.sollelor.app.ui.activity.vault

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BusUtils
import com.google.android.material.appbar.AppBarLayout
import com.vungle.warren.utility.try__2
import app.click.ActionClickListener2
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.click.ClickRouter
import app.click.ViewClickListener
import app.update2.ResultListener
import app.viewmodel.VaultFilesViewModel
import app.ui.binding.VaultGridBinding
import app.utils.applyPushLeftTransition
import ads.rewarded.FootprintTracker
import ads.rewarded.NativeRefreshManager
import config.AdConfig
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.ui.widget.VaultItemView
import vault.VaultAdListener
import vault.VaultListUpdater
import vault.ViewFinder

class VaultMainActivity : BaseActivity() {
    private var bannerAd: GlobalBannerAd? = null
    val vaultFiles: ArrayList<VaultFileBean> = arrayListOf()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: VaultGridBinding
    /**
     * Assigned only at the end of a successful onCreate; onResume, onStop and onDestroy all read
     * it.
     */
    lateinit var controller: NativeRefreshManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent so the root can be passed to setContentView once every
        // required child is found.
        val view = layoutInflater.inflate(2131492916, null, false)
        // Id of the view currently being looked up; reported if it is missing from the layout
        var id = 2131296336
        // The lookups are nested, so the binding is built only when every looked-up view is
        // present. id is advanced before each lookup, so it always names the first view that is
        // missing.
        val frameRoot = ViewFinder.findChildView(2131296336, view) as FrameLayout?
        if (frameRoot != null) {
            id = 2131297029
            val toolbar = ViewFinder.findChildView(2131297029, view) as Toolbar?
            if (toolbar != null) {
                id = 2131297069
                val titleView = ViewFinder.findChildView(2131297069, view) as TextView?
                if (titleView != null) {
                    id = 2131297114
                    // The app bar is only checked for presence; it is not passed into the binding.
                    if (ViewFinder.findChildView(2131297114, view) as AppBarLayout? != null) {
                        id = 2131297173
                        val firstItem = ViewFinder.findChildView(2131297173, view) as VaultItemView?
                        if (firstItem != null) {
                            id = 2131297177
                            val secondItem = ViewFinder.findChildView(2131297177, view) as VaultItemView?
                            if (secondItem != null) {
                                id = 2131297178
                                val thirdItem = ViewFinder.findChildView(2131297178, view) as VaultItemView?
                                if (thirdItem != null) {
                                    id = 2131297179
                                    val fourthItem = ViewFinder.findChildView(2131297179, view) as VaultItemView?
                                    if (fourthItem != null) {
                                        val root = view as ConstraintLayout
                                        binding = VaultGridBinding(
                                            root,
                                            frameRoot,
                                            toolbar,
                                            titleView,
                                            firstItem,
                                            secondItem,
                                            thirdItem,
                                            fourthItem
                                        )
                                        setContentView(root)
                                        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 7))
                                        // NewInstanceFactory creates the view model through its
                                        // no-argument constructor, and the provider keeps it
                                        // scoped to this activity.
                                        val viewModel: VaultFilesViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(VaultFilesViewModel::class.java)
                                        var updater: VaultListUpdater = VaultListUpdater(this)
                                        // While this activity is at least started, each value
                                        // emitted by vaultFiles is forwarded through
                                        // ResultListener to the updater, which is cast to a
                                        // function of Any? to fit the listener.
                                        viewModel.vaultFiles.observe(this, ResultListener(updater as (Any?) -> Unit, 2))
                                        binding.itemThree.setOnClickListener(ActionClickListener2(this, 4))
                                        binding.itemFour.setOnClickListener(ClickDispatcher2(this, 7))
                                        binding.itemOne.setOnClickListener(ViewClickListener(this, 7))
                                        binding.itemTwo.setOnClickListener(ClickRouter(this, 7))
                                        val ad = GlobalBannerAd(this)
                                        bannerAd = ad
                                        this.controller = NativeRefreshManager(this, ad, scope)
                                        // Returning here skips the throw below, which is reached
                                        // only when a lookup fails.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message joins a fixed string with the resource name of the missing id; if the
        // toolbar lookup fails, for example, id still holds 2131297029 and that name is reported.
        throw NullPointerException(
            try__2.native__3(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
        )
    }

    fun openVaultList(type: Int) {
        var intent: Intent = Intent(this, VaultListActivity::class.java)
        intent.putExtra(try__2.native__3(byteArrayOf(), byteArrayOf()), type)
        startActivity(intent)
        // Applied right after startActivity so the transition covers this screen change.
        applyPushLeftTransition(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending native ad loading and removes the controller from BusUtils, so it gets
        // no bus events once this screen is gone.
        controller.nativeAdLoader.cancel()
        BusUtils.unregister(controller)
    }

    override fun onResume() {
        super.onResume()
        // When FootprintTracker allows an ad on this page, tryRefresh gets two lambdas. One loads
        // the banner into frameRoot, and the other records this class name only if the controller
        // reports a loaded ad. Otherwise the current ad is released.
        if (FootprintTracker.canShowPageAd()) {
            controller.tryRefresh({
                bannerAd?.let {
                    it.loadBanner(
                        AdConfig.bannerId,
                        binding.frameRoot,
                        listener = VaultAdListener(this)
                    )
                }
            }, {
                if (controller.isAdLoaded()) {
                    FootprintTracker.recordPageWithAd(VaultMainActivity::class.java.name)
                }
            })
        } else {
            controller.releaseAd()
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs the controller's expiry check each time the screen stops.
        controller.refreshIfExpired()
    }

}
