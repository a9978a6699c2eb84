/*
 * Shows a preloaded native ad inside a dialog that taps outside cannot dismiss. onCreate binds the
 * layout by hand and, when adHolder is set, points its holder's container at the dialog's ad
 * frame. It then moves the holder's view into that frame and fills the ad view's headline, body,
 * call-to-action, icon and media from the stored native ad before registering it. adHolder must be
 * assigned before onCreate runs. Close clicks, dismiss and cancel all go to listener objects that
 * receive this dialog.
 */
package app.dialog

import ads.rewarded.NativeAdPresenter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.click.ClickRouter
import app.click.ViewClickListener
import binding.NativeAdBinding
import com.sollelor.app.admobad.R
import com.google.android.gms.ads.nativead.NativeAdView
import views.ViewLookup

class NativeAdDialog(context: Context) : BaseDialog(context) {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: NativeAdBinding
    var adFlow: (() -> Unit)? = null
    /**
     * When null, the dialog shows only its layout and close controls.
     */
    var adHolder: NativeAdPresenter? = null
    var loadState: (() -> Unit)? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binds the dialog layout by hand; the first missing child view is reported by its resource name.
        val root = layoutInflater.inflate(2131492946, null, false)
        // Holds the id currently being looked up, so the exception names the first absent view;
        // each lookup runs only if the previous one found its view.
        var missingId = 2131296481
        val closeText = ViewLookup.findChildView(2131296481, root) as TextView?
        val frameLayout = if (closeText == null) null else {
            missingId = 2131296569
            ViewLookup.findChildView(2131296569, root) as FrameLayout?
        }
        val frameLayout2 = if (frameLayout == null) null else {
            missingId = 2131296570
            ViewLookup.findChildView(2131296570, root) as FrameLayout?
        }
        // For example, if the close text is found but the first frame is not, missingId still
        // holds the second id and that resource name is reported.
        if (closeText == null || frameLayout == null || frameLayout2 == null) {
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException(
                com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName
            )
        }
        val rootLayout = root as RelativeLayout
        viewBinding = NativeAdBinding(rootLayout, closeText, frameLayout, frameLayout2, 1)
        setContentView(rootLayout)

        super.onCreate(savedInstanceState)
        // Only the close controls or a back-press cancel can close the dialog.
        setCanceledOnTouchOutside(false)

        adHolder?.let {
            val warpView = viewBinding.adContainer as FrameLayout

            // This local shadows the property: it is the presenter's holder, not the presenter.
            val adHolder = it.holder

            // Without this assignment the container check below fails and the ad view is never
            // placed.
            adHolder?.let {ad->

                ad.container = warpView
            }


        }

        (viewBinding.closeFrame as FrameLayout).setOnClickListener(ViewClickListener(this, 9))
        (viewBinding.closeText as TextView).setOnClickListener(ClickRouter(this, 8))

        setOnDismissListener(DialogDismissListener(this))

        setOnCancelListener(DialogCancelListener(this))

        // Population happens only when a native ad is present; otherwise the ad frame keeps its
        // layout content.
        adHolder?.nativeAd?.let {nativeAd->


            adHolder?.holder?.let { holder->

                val dvView = holder.view

                try {
                    // Clearing the container first means it holds only the ad view. The native
                    // view and the animation view stay hidden until they are filled.
                    if (holder.container != null){
                        holder.container?.removeAllViews()
                        holder.container?.visibility = View.VISIBLE
                        holder.container?.addView(dvView)

                        val nativeView = dvView.findViewById<View>(R.id.native_ad_view)
                        nativeView.visibility = View.INVISIBLE

                        val lottieView = dvView.findViewById<View>(R.id.lottie_view)
                        lottieView.visibility = View.INVISIBLE
                    }
                }catch (e:Exception){

                }

            }



            // Copies the ad into the holder so the non-null reads below succeed.
            this.adHolder?.holder?.let { adholder ->
                adholder.nativeAd = nativeAd
                val dvView = adholder.view
                val adView =
                    dvView.findViewById<NativeAdView>(R.id.native_ad_view)

                adView?.let {
                    // Asset views are assigned on the ad view so they are registered with it when
                    // setNativeAd is called.
                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                    adView.bodyView = adView.findViewById(R.id.ad_body)
                    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)

                    adView.iconView = adView.findViewById(R.id.ad_app_icon)

                    val headlineView = adView.headlineView

                    (headlineView as TextView?)!!.text = adholder.nativeAd!!.headline


                    adView.mediaView = adView.findViewById(R.id.ad_media)

                    // A missing optional asset collapses its view with GONE instead of leaving
                    // empty space.
                    if (adholder.nativeAd!!.body == null) {
                        adView.bodyView?.visibility = View.GONE
                    } else {
                        adView.bodyView?.visibility = View.VISIBLE
                        (adView.bodyView as TextView?)!!.text = adholder.nativeAd!!.body
                    }

                    if (adholder.nativeAd!!.callToAction == null) {
                        adView.callToActionView?.visibility = View.GONE
                    } else {
                        adView.callToActionView?.visibility = View.VISIBLE
                        (adView.callToActionView as TextView?)!!.text = adholder.nativeAd!!.callToAction
                    }

                    if (adholder.nativeAd!!.icon == null) {
                        adView.iconView?.visibility = View.GONE
                    } else {
                        (adView.iconView as ImageView?)!!.setImageDrawable(
                            adholder.nativeAd!!.icon?.drawable
                        )
                        adView.iconView?.visibility = View.VISIBLE
                    }

                    // Media content is set only when both the media view and the content exist.
                    if (adView.mediaView != null && adholder.nativeAd!!.mediaContent != null){
                        adView.mediaView!!.setMediaContent(adholder.nativeAd!!.mediaContent!!)
                    }

                    // Called after every asset view and the media are set, so the ad is bound to
                    // the finished views.
                    adView.setNativeAd(adholder.nativeAd!!)

                    // Reverses the INVISIBLE set when the view was placed, now that it is
                    // populated.
                    adView.visibility = View.VISIBLE
                }

            }


        }


    }


}
