/*
 * Switches a thumbnail cell between its image and a fallback container as an image load reports
 * back. onLoaded reveals imageView and hides the container. onCleared reverses that and fills the
 * container with the load-error icon and background. progressBar is optional and is changed only
 * when non-null.
 */
package net.sollelor.app.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.vungle.warren.utility.try__2
import imageloading.ResourceCallback
import net.sollelor.app.R

class ThumbnailLoadCallback(
    private val progressBar: View?,
    private val imageView: ImageView,
    private val containerLayout: FrameLayout,
    private val iconView: ImageView,
    private val filePath: String
) : ResourceCallback<Drawable> {

    override fun onLoaded(drawable: Drawable?) {
        if (progressBar != null) {
            // After a load, the bar stays visible only when filePath equals the string from this
            // call; for any other path it becomes invisible.
            progressBar.visibility =
                if (filePath == try__2.native__3(byteArrayOf(), byteArrayOf())) View.VISIBLE else View.INVISIBLE
        }
        containerLayout.visibility = View.GONE
        imageView.visibility = View.VISIBLE
    }

    override fun onCleared() {
        progressBar?.visibility = View.INVISIBLE
        imageView.visibility = View.GONE
        containerLayout.visibility = View.VISIBLE
        iconView.setImageResource(R.drawable.ic_load_error)
        containerLayout.setBackgroundResource(R.color.file_bg_error)
    }
}
