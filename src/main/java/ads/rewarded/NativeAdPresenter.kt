/*
 * Tracks the loading state of one native ad slot and its holder. Cancelling or finishing clears
 * the loading flag and destroys the holder's ad.
 */
package ads.rewarded

import android.content.Context
import androidx.core.view.isVisible
import com.google.android.gms.ads.nativead.NativeAd
import ads.nativead.NativeAdHolder

class NativeAdPresenter(val context: Context) : AdController {
    var isLoaded: Boolean = false
    var isLoading: Boolean = false
    var requested: Boolean = false
    var adUnitId: String? = null
    var holder: NativeAdHolder? = null
    var nativeAd: NativeAd? = null

    override fun cancel() {
        isLoading = false
        onFinish()
    }

    override fun onFinish() {
        isLoading = false
        holder?.nativeAd?.destroy()
        holder?.nativeAd = null
    }

    /**
     * False when there is no holder, since the visibility check fails first; true only for a
     * visible container with children.
     */
    override fun isReady(): Boolean {
        return holder?.container?.isVisible == true && holder?.container?.childCount != 0
    }
}
