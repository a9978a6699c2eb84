/*
 * Shows one native ad in a caller-supplied container. The inflated layout holds a skeleton
 * placeholder and the ad view. populateAdView copies the ad's assets into the ad view, hides the
 * skeleton and attaches the layout, so nativeAd must be set first. destroy empties and hides the
 * container and releases the ad.
 */
package ads.nativead

import adview.AdViewBase
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.sollelor.app.admobad.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdContainer(context: Context, val container: ViewGroup) : AdViewBase(context, container) {
    /**
     * Inflated without a parent so it can later be attached to container, whether for the skeleton
     * or for the ad.
     */
    val rootView: View = LayoutInflater.from(context).inflate(R.layout.custom_native_adview, null)
    @JvmField var nativeAd: NativeAd? = null
    @JvmField var adView: NativeAdView? = null
    /**
     * Acts only while the skeleton is visible, so every call after the first does nothing.
     */
    fun hideSkeleton() {
        val skeletonView = rootView.findViewById<View>(R.id.skeletonContainer)
        if (skeletonView.visibility == View.VISIBLE) {
            rootView.findViewById<LottieAnimationView>(R.id.lottie_view).cancelAnimation()
            skeletonView.visibility = View.GONE
        }
    }

    /**
     * Any child counts, so the skeleton alone makes this true: after loadAd(true) the container is
     * visible with one child before any ad arrives.
     */
    fun isContentShowing(): Boolean {
        return container.visibility == View.VISIBLE && container.childCount != 0
    }

    /**
     * Every read of nativeAd uses !!, so it throws if no ad was stored. A null body,
     * call-to-action or icon hides that view rather than leaving it empty.
     */
    fun populateAdView() {
        adView = rootView.findViewById(R.id.native_ad_view)

        adView?.let {
            it.headlineView = it.findViewById<View>(R.id.ad_headline)
            it.bodyView = it.findViewById(R.id.ad_body)
            it.callToActionView = it.findViewById(R.id.ad_call_to_action)
            it.iconView = it.findViewById(R.id.ad_app_icon)

            (it.headlineView as TextView).text = nativeAd!!.headline

            if (nativeAd!!.body == null) {
                it.bodyView?.visibility = View.GONE
            } else {
                it.bodyView?.visibility = View.VISIBLE
                (it.bodyView as TextView).text = nativeAd!!.body
            }

            if (nativeAd!!.callToAction == null) {
                it.callToActionView?.visibility = View.GONE
            } else {
                it.callToActionView?.visibility = View.VISIBLE
                (it.callToActionView as TextView).text = nativeAd!!.callToAction
            }

            if (nativeAd!!.icon == null) {
                it.iconView?.visibility = View.GONE
            } else {
                (it.iconView as ImageView).setImageDrawable(
                    nativeAd!!.icon?.drawable
                )
                it.iconView?.visibility = View.VISIBLE
            }

            hideSkeleton()
            try {
                // Removing first lets rootView be added again after the skeleton step attached it,
                // since adding a view that still has a parent throws.
                container.removeAllViews()
                container.visibility = View.VISIBLE
                container.addView(rootView)
            } catch (e: Exception) {
                // Failing to attach the ad view is ignored
            }
            it.visibility = View.VISIBLE
        }
    }

    override fun destroy() {
        container.removeAllViews()
        container.visibility = View.GONE
        nativeAd?.destroy()
        nativeAd = null
    }
}
