package net.sollelor.app.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import loader.LoadCallback;

public final class PlaceholderImageCallback implements LoadCallback<Drawable> {
    public final View placeholderView;
    public final ViewGroup errorLayout;
    public final ImageView errorImage;
    public final ImageView imageView;

    public PlaceholderImageCallback(
            ImageView imageView,
            ImageView spinner,
            FrameLayout errorLayout,
            ImageView errorImage) {
        this.placeholderView = imageView;
        this.imageView = spinner;
        this.errorLayout = errorLayout;
        this.errorImage = errorImage;
    }

    @Override
    public void onSuccess(Object drawable) {
        View view = placeholderView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        errorLayout.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        View view = placeholderView;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }

        imageView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorImage.setImageResource(2131230987);
        errorLayout.setBackgroundResource(2131099687);
    }
}
