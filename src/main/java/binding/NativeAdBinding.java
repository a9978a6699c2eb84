package binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The exit dialog's views: its close text, the ad's frame and the close frame. */
public final class NativeAdBinding {
    public final RelativeLayout root;
    public final TextView closeText;
    public final FrameLayout adContainer;
    public final FrameLayout closeFrame;

    public NativeAdBinding(RelativeLayout root, TextView closeText, FrameLayout adContainer, FrameLayout closeFrame, int kind) {
        this.root = root;
        this.closeText = closeText;
        this.adContainer = adContainer;
        this.closeFrame = closeFrame;
    }
}
