/*
 * Gives callers a null-safe, lock-guarded view of the app-wide open-ad manager held by MainApp.
 * One call checks whether an ad can show, and the other shows it. When no manager exists, both do
 * nothing.
 */
package ads.rewarded

import ads.callback.AdCallback
import net.sollelor.app.admobad.openad.AppOpenManager
import net.sollelor.app.global.MainApp
import net.sollelor.app.ui.BaseActivity

object AppOpenAdHelper {
    @Synchronized
    fun isAdAvailable(): Boolean {
        val appOpenManager: AppOpenManager? = MainApp.appOpenManager
        return appOpenManager != null && appOpenManager.canShowAd()
    }

    @Synchronized
    fun showAd(activity: BaseActivity, callback: AdCallback) {
        val appOpenManager: AppOpenManager? = MainApp.appOpenManager
        appOpenManager?.showAdIfAvailable(activity, callback)
    }
}
