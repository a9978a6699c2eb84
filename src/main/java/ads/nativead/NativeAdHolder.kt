/*
 * Holds a container, a native ad and a view inflated from exit_app_native_adview; it stores fields
 * only and does no work.
 */
package ads.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollelor.app.admobad.R
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdHolder(context: Context) {
    var container: ViewGroup? = null
    var nativeAd: NativeAd? = null
    val view: View = LayoutInflater.from(context).inflate(R.layout.exit_app_native_adview, null)
}
