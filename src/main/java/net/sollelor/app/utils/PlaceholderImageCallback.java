/*
 * Load callback that switches an image slot between the loaded image and an error panel. Success
 * shows the image and hides the error layout. Failure hides the image and shows the error layout
 * with an error icon and an error background colour.
 */
package net.sollelor.app.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import loader.LoadCallback;
import net.sollelor.app.R;

public final class PlaceholderImageCallback implements LoadCallback<Drawable> {
    public final View progressBar;
    public final ViewGroup errorLayout;
    public final ImageView errorImage;
    public final ImageView imageView;

    public PlaceholderImageCallback(
            ImageView progressBar,
            ImageView imageView,
            FrameLayout errorLayout,
            ImageView errorImage) {
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.errorLayout = errorLayout;
        this.errorImage = errorImage;
    }

    @Override
    public void onSuccess(Object drawable) {
        // progressBar may be null and is touched only when present: it is set VISIBLE on success
        // and INVISIBLE on error.
        View view = progressBar;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        errorLayout.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        View view = progressBar;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }

        imageView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        // The icon and background are set on every failure, so the error panel looks the same
        // whatever it showed before.
        errorImage.setImageResource(R.drawable.ic_load_error);
        errorLayout.setBackgroundResource(R.color.file_bg_error);
    }
}
