package ads.rewarded

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads.callback.AdCallback

/**
 * Handles the AdMob SDK callback when a native ad fails to load.
 *
 * @property presenter The presenter whose loading state is reset on failure.
 * @property callback The callback to notify the client of the ad load status.
 */
class AdLoadListener(
    val presenter: NativeAdPresenter,
    val callback: AdCallback?,
) : AdListener() {
    override fun onAdFailedToLoad(e: LoadAdError) {
        super.onAdFailedToLoad(e)

        presenter.isLoading = false
        presenter.isLoaded = false

        callback?.onAdFailedToLoad(e.message)
    }
}
