/*
 * Holds a loading overlay's views: root and content panel layouts, title, message and hint texts,
 * icon and close images, a Lottie animation and a frame overlay.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingBinding {

    public final TextView messageText, hintText, titleText;
    public final ImageView iconImage, closeIcon;
    public final RelativeLayout contentPanel;
    public final FrameLayout overlay;
    public final LottieAnimationView animation;
    public final RelativeLayout root;

    /**
     * Arguments are matched by position, and the title, message and hint TextViews are spread
     * through the list, so callers must follow this exact order.
     */
    public LoadingBinding(RelativeLayout root, TextView view,
                          TextView titleText, ImageView iconImage,
                          LottieAnimationView animation,
                          TextView messageText, RelativeLayout contentPanel,
                          TextView hintText, ImageView closeIcon,
                          FrameLayout overlay) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.animation = animation;
        this.messageText = messageText;
        this.contentPanel = contentPanel;
        this.hintText = hintText;
        this.closeIcon = closeIcon;
        this.overlay = overlay;
    }

}
