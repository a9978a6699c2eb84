/*
 * Starts a native ad request for one ad unit and returns a new NativeAdContainer at once, before
 * any ad arrives. It can first show an animated skeleton in the container. The two listeners built
 * here later fill or hide that same container and report to the callback.
 */
package ads.nativead

import ads.callback.AdCallback
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.sollelor.app.admobad.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import ads.rewarded.BannerLoadCallback

class NativeAdLoader(
    context: AppCompatActivity,
    val adUnitId: String,
    container: FrameLayout,
    listener: BannerLoadCallback?
) {
    val context: Context = context
    val container: ViewGroup = container
    val listener: AdCallback? = listener

    fun loadAd(showSkeleton: Boolean): NativeAdContainer {
        val holder = NativeAdContainer(context, container)
        // The skeleton replaces earlier content, because removeAllViews runs before rootView is
        // added.
        if (showSkeleton) {
            val skeletonView = holder.rootView.findViewById<View>(R.id.skeletonContainer)
            val lottieView = holder.rootView.findViewById<LottieAnimationView>(R.id.lottie_view)
            skeletonView.visibility = View.VISIBLE
            try {
                container.removeAllViews()
                container.visibility = View.VISIBLE
                container.addView(holder.rootView)
            } catch (e: Exception) {
                // Failing to attach the skeleton is ignored
            }
            lottieView.playAnimation()
        }
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd(NativeAdLoadedListener(this, holder))
            .withAdListener(NativeAdListener(this, holder))
            .build()
        // Each call builds a fresh loader and request. Two calls give two independent containers
        // that share one ViewGroup.
        adLoader.loadAd(AdRequest.Builder().build())
        return holder
    }
}
