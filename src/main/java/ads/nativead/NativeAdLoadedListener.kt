/*
 * Stores each loaded ad on its container before notifying the callback, so the callback can
 * already read nativeAd.
 */
package ads.nativead

import com.google.android.gms.ads.nativead.NativeAd
import net.sollelor.app.RffrHelper

class NativeAdLoadedListener(
    val loader: NativeAdLoader,
    val holder: NativeAdContainer
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        RffrHelper.handle(loader.adUnitId, ad)
        holder.nativeAd = ad
        loader.listener?.onAdLoaded()
    }
}
