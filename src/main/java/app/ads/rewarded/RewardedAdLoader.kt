/*
 * Starts an asynchronous rewarded ad load and returns a holder right away. The holder's rewardedAd
 * is set only when loading succeeds, and failures reach the callback as a message.
 */
package app.ads.rewarded

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import adcallback.AdCallback
import ads.rewarded.RewardedLoadCallback
import app.utils.logError
import net.sollelor.app.RffrHelper
import net.sollelor.app.ui.BaseActivity

class RewardedAdLoader(
    context: BaseActivity,
    private val adUnitId: String,
    callback: RewardedLoadCallback
) {
    private val context: Context = context
    private val callback: AdCallback = callback

    fun loadAd(): RewardedAdHolder {
        // The holder is returned before loading finishes, so rewardedAd stays null until
        // onAdLoaded runs.
        val holder = RewardedAdHolder()
        try {
            RewardedAd.load(
                context,
                adUnitId,
                AdRequest.Builder().build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(e: LoadAdError) {
                        callback.onAdFailedToLoad(e.message)
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        // The ad passes to RffrHelper before it is stored and the callback is
                        // told.
                        RffrHelper.handle(adUnitId,ad)
                        holder.rewardedAd = ad
                        callback.onAdLoaded()
                    }
                }
            )
        } catch (ex: Exception) {
            // A thrown exception reports failure with an empty message and leaves the holder
            // without an ad.
            logError(ex)
            callback.onAdFailedToLoad("")
            holder.rewardedAd = null
        }
        return holder
    }
}
