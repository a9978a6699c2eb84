/*
 * Hosts an app-open ad and closes itself when it is done. When no ad is available it finishes at
 * once. Otherwise it shows the ad with an OpenAdCallback that can finish this screen. After three
 * seconds it finishes the activity if it is still alive and no ad is showing.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.rewarded.AppOpenAdHelper
import net.sollelor.app.R
import net.sollelor.app.admobad.openad.AppOpenManager
import net.sollelor.app.global.MainApp
import net.sollelor.app.ui.BaseActivity

class OpenAdActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_ad)
        if (AppOpenAdHelper.isAdAvailable()) {
            lifecycleScope.launch {
                AppOpenAdHelper.showAd(this@OpenAdActivity, OpenAdCallback(this@OpenAdActivity))
                // This fallback closes the screen if the callback has not; lifecycleScope cancels
                // the wait when the activity is destroyed.
                delay(3000)
                if (ActivityUtils.isActivityAlive(this@OpenAdActivity)) {
                    // Close the screen unless an app-open ad is being shown
                    val isShowing = synchronized(AppOpenAdHelper) {
                        MainApp.appOpenManager != null && AppOpenManager.isShowingAd
                    }
                    if (!isShowing) {
                        finish()
                    }
                }
            }
        } else {
            finish()
        }
    }
}
