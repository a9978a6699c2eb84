/*
 * Stores a toolbar layout's Toolbar, container frame and ten plain Views in final fields set once.
 * The ten Views come in pairs: divider, spacer, indicator, shadow and ripple.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarLayoutBinding {

    public final Toolbar toolbar;
    public final FrameLayout container;
    public final View dividerTop, dividerBottom;
    public final View spacerTop, spacerBottom;
    public final View indicatorLeft, indicatorRight;
    public final View shadowTop, shadowBottom;
    public final View rippleLeft, rippleRight;

    /**
     * All ten View arguments share one type, so only their position, in top/bottom or left/right
     * pairs, decides which field each one lands in.
     */
    public ToolbarLayoutBinding(ConstraintLayout root, FrameLayout container,
                                 Toolbar toolbar, View dividerTop, View dividerBottom,
                                 View spacerTop, View spacerBottom,
                                 View indicatorLeft, View indicatorRight,
                                 View shadowTop, View shadowBottom,
                                 View rippleLeft, View rippleRight) {
        this.container = container;
        this.toolbar = toolbar;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.spacerTop = spacerTop;
        this.spacerBottom = spacerBottom;
        this.indicatorLeft = indicatorLeft;
        this.indicatorRight = indicatorRight;
        this.shadowTop = shadowTop;
        this.shadowBottom = shadowBottom;
        this.rippleLeft = rippleLeft;
        this.rippleRight = rippleRight;
    }

}
