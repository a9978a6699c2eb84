package com.bumptech.glide.manager

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import imageloading.ResourceCallback
import loader.LoadCallback
import java.io.File

/** The app's image-loading helpers on Glide. */
object ImageLoader {

    /** Loads [path] into [view], with optional placeholder/error art, a callback and a size. */
    @JvmStatic
    fun loadImage(
        context: Context, path: String, view: ImageView, placeholder: Int? = null, error: Int? = null,
        listener: ResourceCallback<Drawable>? = null, height: Int? = null, width: Int? = 0
    ) {
        var request = Glide.with(context).load(path)
        if (placeholder != null) request = request.placeholder(placeholder)
        if (error != null) request = request.error(error)
        if (width != null && width > 0) request = request.override(width, height ?: width)
        if (listener != null) {
            request = request.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    listener.onCleared()
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    listener.onLoaded(resource)
                    return false
                }
            })
        }
        request.into(view)
    }

    /** Loads a preview of [file] (an image or a video frame) into [view] and reports to [callback]. */
    @JvmStatic
    fun loadPreview(context: Context, file: File, view: ImageView, callback: LoadCallback<Drawable>) {
        Glide.with(context).load(file).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                callback.onError()
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                callback.onSuccess(resource)
                return false
            }
        }).into(view)
    }

    /** Shows a drawable resource in [view]. */
    @JvmStatic
    fun showResource(context: Context, resId: Int, view: ImageView) {
        view.setImageResource(resId)
    }

    /** The path of [uri] ("" for none). */
    @JvmStatic
    fun pathOf(uri: Uri?): String = uri?.path ?: ""

    /** Shows an interstitial of [adUnitId] when one is ready, then runs [action] (at once when there is none). */
    @JvmStatic
    fun showInterstitialThen(activity: net.sollelor.app.ui.BaseActivity, adUnitId: String, action: () -> Unit) {
        val loader = app.click.InterstitialLoader(adUnitId)
        loader.loadAd(activity)
        loader.showAd(activity, Runnable(action))
    }
}
