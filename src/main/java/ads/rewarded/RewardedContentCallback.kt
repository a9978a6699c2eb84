/*
 * Turns the full-screen events of a rewarded ad into AdEventListener calls. It releases the holder
 * when the ad is dismissed or fails to show. At dismissal, the shared rewardEarned flag picks
 * exactly one of onAdRewarded or onAdDismissed.
 */
package ads.rewarded

import adevents.AdEventListener
import adevents.Releasable
import app.ads.rewarded.RewardedAdHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.jvm.internal.Ref

class RewardedContentCallback(
    loader: RewardedAdHolder,
    val rewardEarned: Ref.BooleanRef,
    val callback: AdEventListener
) : FullScreenContentCallback() {
    val loader: Releasable = loader

    override fun onAdDismissedFullScreenContent() {
        loader.release()
        if (rewardEarned.element) {
            callback.onAdRewarded()
        } else {
            callback.onAdDismissed()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        loader.release()

        callback.onAdClosed()
    }

    override fun onAdShowedFullScreenContent() {
        callback.onAdImpression()
    }
}
