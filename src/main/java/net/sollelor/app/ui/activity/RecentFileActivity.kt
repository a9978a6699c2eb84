package net.sollelor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.UriUtils
import com.gyf.immersionbar.ImmersionBar
import analytics.AppStartupHelper
import analytics.EventTracker
import ads.AdFeatureFlags
import ads.rewarded.NativeRefreshManager
import ads.rewarded.InterstitialAdManager
import common.CoroutineUtils
import common.ViewUtils
import config.AdConfig
import databinding.RecentFileBinding
import net.sollelor.app.R
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.BaseActivity
import action.ClickRecoverAction
import fileutil.FileExtensionUtil
import adflow.InsertAdCallback
import app.click.InterstitialLoader
import adflow.NavigationClickListener
import adflow.ReturnAdCoroutine
import adflow.ScanListener
import recentfile.FileAdapter
import recentfile.FileItem
import java.util.concurrent.TimeUnit

class RecentFileActivity : BaseActivity() {

    var fileList = ArrayList<Any>()
    private lateinit var binding: RecentFileBinding
    private lateinit var fileAdapter: FileAdapter
    private lateinit var returnInsertAd: InterstitialAdManager

    private lateinit var withAdController: InterstitialLoader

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

        fileAdapter = FileAdapter(applicationContext, ScanListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = fileAdapter

        binding.toolbar.setNavigationOnClickListener(
            NavigationClickListener(
                this,
                1
            )
        )

        afterViewsInit()

        Thread(androidx.activity.for__2(this, 8)).start()

        returnInsertAd = InterstitialAdManager()
        returnInsertAd.loadAd(applicationContext, AdConfig.RETURN_INSERT_AD_ID, InsertAdCallback())
        NativeRefreshManager(
            this, GlobalBannerAd(this), activityScope()
        )

        withAdController = InterstitialLoader(AdConfig.RECOVER_INSERT_AD_ID)
        withAdController.loadAd(applicationContext)
    }

    // The return interstitial is shown at most once every 25 seconds
    private fun showReturnInsertAd() {
        val isEnable = System.currentTimeMillis() -
                SPUtils.getInstance().getLong(
                    "SP_KEY_RETURN_INSERT_AD_CLOSE_TIME", 0L
                ) > TimeUnit.SECONDS.toMillis(25)

        if (isEnable) {
            returnInsertAd.showAd(this, false) {
                SPUtils.getInstance().put("SP_KEY_RETURN_INSERT_AD_CLOSE_TIME", System.currentTimeMillis())

                CoroutineUtils.launch(activityScope(), ReturnAdCoroutine(100L, this, null))
            }
        } else {
            CoroutineUtils.launch(activityScope(), ReturnAdCoroutine(0L, this, null))
        }
    }


    override fun onDestroy() {
        KeyboardUtils.hideSoftInput(this)

        super.onDestroy()
    }

    override fun onBackPressed() {
        showReturnInsertAd()
    }

    companion object {

        fun recoverSingleFile(activity: RecentFileActivity, item: FileItem) {
            AppStartupHelper.onUserAction()
            EventTracker.logEvent("search_recover")
            val scanFileBean = ScanFileBean()
            val file = UriUtils.uri2File(item.uri)
            if (file != null) {
                scanFileBean.scanType = "SCAN_TYPE_UNKNOWN"
                scanFileBean.detectType = "SCAN_TYPE_UNKNOWN"
                scanFileBean.filePath = file.absolutePath
                scanFileBean.fileName = item.fileName
                scanFileBean.fileSize = file.length()
                scanFileBean.extension = FileExtensionUtil.getExtension(file)
                scanFileBean.lastModifier = file.lastModified()
                scanFileBean.dateFromMonth = ViewUtils.formatMonth(file.lastModified())

                if (AdFeatureFlags.isRecoverAdEnabled()) {
                    activity.withAdController.showAd(
                        activity,
                        ClickRecoverAction(
                            activity,
                            scanFileBean,
                            2
                        )
                    )
                } else {
                    EventTracker.logEventParam("recoverClick", "singleFile")
                    val intent = Intent(activity, RecoverActivity::class.java)
                    intent.putExtra("EXTRA_SCAN_FILE_BEAN", scanFileBean)
                    intent.putExtra("EXTRA_SCAN_FILE_SCAN_TYPE", "SCAN_TYPE_UNKNOWN")
                    intent.putExtra("EXTRA_SCAN_FILE_DETECT_TYPE", "SCAN_TYPE_UNKNOWN")
                    activity.startActivity(intent)
                    ViewUtils.afterActivityStart(activity)
                }
            }
        }
    }
}
