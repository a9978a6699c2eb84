/*
 * Shows the most recently modified files under the scan storage root in a list and lets the user
 * recover a single file. onCreate binds the views and adapter, then starts a background thread
 * whose task is given this activity, and loads the ads. refreshList walks the storage tree and
 * hands the finished list to the adapter on the UI thread. Back presses go through the return
 * interstitial before the screen closes, and recoverSingleFile builds a ScanFileBean from a
 * FileItem and routes it either through the recover interstitial or straight to RecoverActivity.
 */
package net.sollelor.app.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.UriUtils
import com.gyf.immersionbar.ImmersionBar
import net.sollelor.app.utils.FileViewUtils
import net.sollelor.app.utils.AnalyticsLogger
import ads.AdFeatureFlags
import ads.rewarded.NativeRefreshManager
import ads.rewarded.InterstitialAdManager
import app.utils.applyPushLeftTransition
import app.utils.formatYearMonth
import config.AdConfig
import databinding.RecentFileBinding
import net.sollelor.app.R
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.BaseActivity
import action.ClickRecoverAction
import adflow.InsertAdCallback
import app.click.InterstitialLoader
import adflow.NavigationClickListener
import app.adapter.FileItem
import app.adapter.ResultAdapter
import app.click.ClickRouter
import app.click.ResultPresenter
import app.scan2.FileScanUtils
import java.io.File
import java.util.concurrent.TimeUnit

class RecentFileActivity : BaseActivity() {

    var fileList = ArrayList<Any>()
    private lateinit var binding: RecentFileBinding
    private lateinit var fileAdapter: ResultAdapter
    /**
     * Assigned in onCreate before any back press can reach showReturnInsertAd.
     */
    private lateinit var returnInsertAd: InterstitialAdManager

    /**
     * Assigned in onCreate; recoverSingleFile reads it, so it must only run on an activity that
     * has finished onCreate.
     */
    lateinit var recoverAdLoader: InterstitialLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecentFileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.back_color_1)
            .navigationBarColor(R.color.back_color_1)
            .keyboardEnable(true)
            .init()
        setSupportActionBar(binding.toolbar)

        fileAdapter = ResultAdapter(applicationContext, ResultPresenter(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = fileAdapter

        binding.toolbar.setNavigationOnClickListener(
            NavigationClickListener(
                this,
                1
            )
        )

        afterViewsInit()

        // Started after fileAdapter and the binding are set, because refreshList writes into
        // fileAdapter.items and binding.emptyView.
        Thread(androidx.activity.RefreshRecentFilesTask(this, 8)).start()

        returnInsertAd = InterstitialAdManager()
        returnInsertAd.loadAd(applicationContext, AdConfig.RETURN_INSERT_AD_ID, InsertAdCallback())
        NativeRefreshManager(
            this, GlobalBannerAd(this), activityScope()
        )

        recoverAdLoader = InterstitialLoader(AdConfig.RECOVER_INSERT_AD_ID)
        recoverAdLoader.loadAd(applicationContext)
    }

    // The return interstitial is shown at most once every 25 seconds
    private fun showReturnInsertAd() {
        // A missing key reads as 0, so the first check compares the current time against 0 and
        // passes. Stored 1,000,000 with now 1,020,000 gives 20,000 ms, which is not above 25,000,
        // so the screen closes with no delay and no ad.
        val isEnable = System.currentTimeMillis() -
                SPUtils.getInstance().getLong(
                    "SP_KEY_RETURN_INSERT_AD_CLOSE_TIME", 0L
                ) > TimeUnit.SECONDS.toMillis(25)

        if (isEnable) {
            returnInsertAd.showAd(this, false) {
                // Written in the callback passed to showAd, and this is the value the next check
                // reads.
                SPUtils.getInstance().put("SP_KEY_RETURN_INSERT_AD_CLOSE_TIME", System.currentTimeMillis())

                closeActivityDelayed(100L)
            }
        } else {
            closeActivityDelayed(0L)
        }
    }


    // The empty text reloads the list when tapped
    fun afterViewsInit() {
        binding.emptyView.setOnClickListener(ClickRouter(this, 1))
    }

    // Recently changed files under the storage root, newest first (at most 100); runs off the main thread too
    fun refreshList() {
        // Hidden directories are not entered, so nothing inside them is listed. The descending
        // sort must see every file in the tree before take(100) trims the result.
        val items = File(FileScanUtils.storagePath).walkTopDown().onEnter { !it.isHidden }
            .filter { it.isFile && !it.isHidden }.sortedByDescending { it.lastModified() }.take(100)
            .map { FileItem(it.name, it.absolutePath, Uri.fromFile(it), it.lastModified()) }.toList()
        runOnUiThread {
            // The whole list is replaced, not merged, so a repeated refresh never duplicates rows;
            // an empty result shows the empty view.
            fileAdapter.items.clear()
            fileAdapter.items.addAll(items)
            fileAdapter.notifyDataSetChanged()
            binding.emptyView.isVisible = items.isEmpty()
        }
    }

    override fun onDestroy() {
        KeyboardUtils.hideSoftInput(this)

        super.onDestroy()
    }

    override fun onBackPressed() {
        // super is not called, so the screen closes only through closeActivityDelayed in
        // showReturnInsertAd.
        showReturnInsertAd()
    }

    companion object {

        fun recoverSingleFile(activity: RecentFileActivity, item: FileItem) {
            FileViewUtils.updateLastActivityTime()
            AnalyticsLogger.logEvent("search_recover")
            val scanFileBean = ScanFileBean()
            // When the URI cannot be turned into a File, the bean stays unfilled and neither the
            // ad nor RecoverActivity is started. The analytics events above have already been
            // logged by then.
            val file = UriUtils.uri2File(item.uri)
            if (file != null) {
                scanFileBean.scanType = "SCAN_TYPE_UNKNOWN"
                scanFileBean.detectType = "SCAN_TYPE_UNKNOWN"
                scanFileBean.filePath = file.absolutePath
                scanFileBean.fileName = item.title
                scanFileBean.fileSize = file.length()
                scanFileBean.extension = FileUtils.getFileExtension(file)
                scanFileBean.lastModifier = file.lastModified()
                scanFileBean.dateFromMonth = formatYearMonth(file.lastModified())

                // Both paths hand RecoverActivity-bound work the same bean. With the flag on,
                // ClickRecoverAction runs through the recover interstitial. With it off, the pair
                // event is logged and the screen opens directly.
                if (AdFeatureFlags.isRecoverAdEnabled()) {
                    activity.recoverAdLoader.showAd(
                        activity,
                        ClickRecoverAction(
                            activity,
                            scanFileBean,
                            2
                        )
                    )
                } else {
                    AnalyticsLogger.logPairEvent("recoverClick", "singleFile")
                    val intent = Intent(activity, RecoverActivity::class.java)
                    intent.putExtra("EXTRA_SCAN_FILE_BEAN", scanFileBean)
                    // The scan and detect types here repeat the values already set on the bean.
                    intent.putExtra("EXTRA_SCAN_FILE_SCAN_TYPE", "SCAN_TYPE_UNKNOWN")
                    intent.putExtra("EXTRA_SCAN_FILE_DETECT_TYPE", "SCAN_TYPE_UNKNOWN")
                    activity.startActivity(intent)
                    applyPushLeftTransition(activity)
                }
            }
        }
    }
}
