package ads.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.nativead.NativeAd
import com.sollelor.app.admobad.R

/** A big native banner: its layout, the container it is shown in, and the ad it shows. */
class BigBannerHolder(context: Context, val container: ViewGroup, layoutRes: Int) {
    val view: View = LayoutInflater.from(context).inflate(layoutRes, null)
    var nativeAd: NativeAd? = null
    var pending: Any? = null

    /** Shows the ad in place of the loading cover. */
    fun show() {
        val cover = view.findViewById<LottieAnimationView>(R.id.lottie_view)
        cover.cancelAnimation()
        cover.visibility = View.GONE
        view.findViewById<View>(R.id.native_ad_view).visibility = View.VISIBLE
    }

    /** Takes the loading cover down. */
    fun clear() {
        val cover = view.findViewById<LottieAnimationView>(R.id.lottie_view)
        cover.cancelAnimation()
        cover.visibility = View.INVISIBLE
    }
}
