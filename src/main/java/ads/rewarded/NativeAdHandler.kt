/*
 * Takes a freshly loaded native ad for its presenter: marks the presenter loaded, destroys the ad
 * held by the presenter's holder, stores the new ad, then notifies the optional callback.
 */
package ads.rewarded

import ads.callback.AdCallback
import com.google.android.gms.ads.nativead.NativeAd
import net.sollelor.app.RffrHelper

class NativeAdHandler(private val owner: NativeAdPresenter, private val callback: AdCallback?) :
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        owner.isLoaded = true
        owner.isLoading = false
        RffrHelper.handle(owner.adUnitId, nativeAd)
        val holder = owner.holder
        if (holder != null) {
            holder.nativeAd?.destroy()
            holder.nativeAd = null
        }
        owner.nativeAd = nativeAd
        callback?.onAdLoaded()
    }
}
