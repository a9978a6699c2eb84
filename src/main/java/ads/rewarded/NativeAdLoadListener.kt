/*
 * Binds a freshly loaded native ad into the big banner's holder. It first clears the banner's
 * loading flag. If the banner's activity is gone, it destroys the ad and stops. Otherwise it
 * destroys the holder's previous ad and fills the holder's NativeAdView with the headline, body,
 * call-to-action, icon and media. Optional assets that are missing are hidden. Finally it shows
 * the holder and notifies the client.
 */
package ads.rewarded

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.sollelor.app.admobad.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import ads.callback.AdCallback
import net.sollelor.app.RffrHelper
import net.sollelor.app.ad.GlobalBigBannerAd

class NativeAdLoadListener(
    val banner: GlobalBigBannerAd,
    val callback: AdCallback?,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        banner.loadingAd = false
        banner.lastFailedTime = System.currentTimeMillis()

        // Without a live activity, the ad is destroyed rather than bound, and the client gets no
        // onAdLoaded.
        if (!ActivityUtils.isActivityAlive(banner.activity)) {
            nativeAd.destroy()
            return
        }

        // A banner without an ad unit id makes this listener throw instead of binding the ad.
        val adUnitId = banner.adUnitId ?: throw UninitializedPropertyAccessException()
        RffrHelper.handle(adUnitId,nativeAd)

        // The old ad is destroyed before being replaced, so only one native ad is held per holder.
        banner.bannerHolder?.nativeAd?.destroy()
        banner.bannerHolder?.nativeAd = null

        banner.bannerHolder?.apply {
            this@apply.nativeAd = nativeAd
            // If the layout has no native_ad_view, no assets are bound but the holder is still
            // shown below.
            val adView = view.findViewById<NativeAdView>(R.id.native_ad_view)
            if (adView != null) {
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                adView.iconView = adView.findViewById(R.id.ad_app_icon)

                (adView.headlineView as TextView).text = nativeAd?.headline

                adView.mediaView = adView.findViewById(R.id.ad_media)

                // Body, call-to-action and icon are each hidden when the ad omits them, so empty
                // views never appear.
                if (nativeAd?.body == null) {
                    adView.bodyView?.visibility = View.GONE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd?.body
                }

                if (nativeAd?.callToAction == null) {
                    adView.callToActionView?.visibility = View.GONE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as TextView).text = nativeAd?.callToAction
                }

                if (nativeAd?.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd?.icon?.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                }

                adView.mediaView?.apply {
                    if (nativeAd?.mediaContent != null) {
                        setMediaContent(nativeAd?.mediaContent!!)
                    }
                }

                // Registered after all asset views are set, so the SDK sees the complete view
                // mapping.
                adView.setNativeAd(nativeAd)
                adView.visibility = View.VISIBLE
            }

            show()
        }

        // With showLottie set, show is called a second time on the holder.
        if (banner.showLottie) {
            banner.bannerHolder?.show()
        }

        callback?.onAdLoaded()
    }
}
