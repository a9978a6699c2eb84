/*
 * Shows one image full screen. It hides the system bars, inflates the binding and attaches a click
 * dispatcher to the photo view. It then loads the image whose path arrives as an intent extra.
 */
package net.sollelor.app.ui.activity

import android.os.Bundle
import com.bumptech.glide.manager.ImageLoader
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.vungle.warren.utility.try__2
import app.click.ClickDispatcher2
import viewbinding.PhotoBinding
import net.sollelor.app.ui.BaseActivity

class PhotoActivity : BaseActivity() {
    lateinit var binding: PhotoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        binding = PhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.photoView.setOnClickListener(ClickDispatcher2(this, 1))
        // The extra's key comes from try__2.native__3; a missing intent or extra yields null and
        // nothing is loaded.
        val imagePath = intent?.getStringExtra(try__2.native__3(byteArrayOf(), byteArrayOf()))
        if (imagePath != null) {
            // The null arguments and 120 are passed through unchanged to ImageLoader.loadImage.
            ImageLoader.loadImage(this, imagePath, binding.photoView, null, null, null, null, 120)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
