/*
 * Hides the progress HUD and forwards load events. When an ad loads, it shows the ad held by
 * loader.callback. A flag made for each show links the reward listener to the full-screen
 * callback, which then reports a reward or a dismissal.
 */
package ads.rewarded

import adevents.AdEventListener
import com.vungle.warren.utility.try__2
import kotlin.jvm.internal.Ref
import net.sollelor.app.utils.AnalyticsLogger

class RewardedLoadCallback(
    val loader: ActivityHolder,
    listener: RewardedShowListener,
) : AdEventListener {
    val listener: AdEventListener = listener

    override fun onAdLoaded() {
        loader.activity.dismissProgressHud()

        listener.onAdLoaded()
        // If setup or showing throws, onAdClosed is sent. A null holder sends nothing more, while
        // a holder without an ad sends onAdClosed.
        synchronized(loader) {
            try {
                val earned = Ref.BooleanRef()
                val holder = loader.callback
                if (holder != null) {
                    if (holder.rewardedAd != null) {
                        // Attached before show so that the show and dismiss events reach it. It
                        // shares earned with the reward listener made below.
                        holder.setFullScreenCallback(RewardedContentCallback(holder, earned, listener))
                        val abc = RewardedAdListener(earned)

                        holder.rewardListener = abc
                        loader.activity.let {
                            if (it != null) {
                                holder.rewardedAd?.show(it, abc)
                            }
                        }
                    } else {
                        listener.onAdClosed()
                    }
                }
            } catch (ex: Exception) {
                listener.onAdClosed()
            }
        }
    }


    override fun onAdFailedToLoad(message: String) {

        loader.activity.dismissProgressHud()
        // Logs the failure as event 1004 with the error message, then forwards it.
        val eventLabel = try__2.native__3(byteArrayOf(), byteArrayOf())
        AnalyticsLogger.sendEvent(
            1004L,
            try__2.native__3(byteArrayOf(), byteArrayOf()),
            eventLabel,
            message
        )
        listener.onAdFailedToLoad(message)
    }

    /**
     * Clicks, impressions and opens end here and are not forwarded.
     */
    override fun onAdClicked() {

    }

    override fun onAdImpression() {

    }

    override fun onAdOpened() {

    }

    override fun onAdClosed() {

        loader.activity.dismissProgressHud()

        listener.onAdClosed()
    }

    override fun onAdDismissed() {
        listener.onAdDismissed()
    }


    override fun onAdRewarded() {
        listener.onAdRewarded()
    }
}
