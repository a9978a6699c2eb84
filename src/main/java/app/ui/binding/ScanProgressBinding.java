/*
 * Holds a scan progress screen's views: a CirclePercentView ring, percent and status texts, a
 * Lottie animation, an icon, a toolbar, three ConstraintLayout panels and a container frame.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import net.sollelor.app.ui.widget.CirclePercentView;

public final class ScanProgressBinding {

    public final CirclePercentView progressRing;
    public final ImageView icon;
    public final TextView percentLabel, statusText;
    public final LottieAnimationView animation;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public final ConstraintLayout panel, infoPanel, footer;
    public final FrameLayout container;

    /**
     * The four ConstraintLayout arguments are told apart only by position: root first, panel
     * third, infoPanel fifth and footer last.
     */
    public ScanProgressBinding(ConstraintLayout root, FrameLayout container,
                               ConstraintLayout panel, TextView percentLabel,
                               ConstraintLayout infoPanel, ImageView icon,
                               CirclePercentView progressRing, TextView statusText,
                               LottieAnimationView animation,
                               androidx.appcompat.widget.Toolbar toolbar,
                               ConstraintLayout footer) {
        this.container = container;
        this.panel = panel;
        this.percentLabel = percentLabel;
        this.infoPanel = infoPanel;
        this.icon = icon;
        this.progressRing = progressRing;
        this.statusText = statusText;
        this.animation = animation;
        this.toolbar = toolbar;
        this.footer = footer;
    }

}
