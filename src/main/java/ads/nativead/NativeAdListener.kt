/*
 * Relays clicks to the loader's callback. On a failed load it reports the message, stops the
 * skeleton and hides the container that the loader and holder share.
 */
package ads.nativead

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener(
    val loader: NativeAdLoader,
    val holder: NativeAdContainer
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        loader.listener?.onAdClicked()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loader.listener?.onAdFailed(loadAdError.message!!)
        holder.hideSkeleton()
        loader.container.visibility = View.GONE
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }
}
