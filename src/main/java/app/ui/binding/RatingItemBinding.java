/*
 * Stores five views of a rating-style item and offers two constructors that put different concrete
 * view types into the same fields. The fields are declared as View and ViewGroup so that either
 * set fits.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.sollelor.app.ui.widget.RatingView;

public final class RatingItemBinding {

    public final View titleText, subtitleText;
    public final ViewGroup ratingView, root;
    public final ImageView icon;

    /**
     * Row form: a RelativeLayout root, a RatingView as ratingView, and TextViews as title and
     * subtitle.
     */
    public RatingItemBinding(RelativeLayout root, ImageView icon,
                              RatingView ratingView, TextView titleText,
                              TextView subtitleText) {
        this.root = root;
        this.icon = icon;
        this.ratingView = ratingView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Screen form: a ConstraintLayout root, a FrameLayout as ratingView, a RecyclerView in
     * titleText and a Toolbar in subtitleText, so code reading titleText cannot assume it holds
     * text.
     */
    public RatingItemBinding(ConstraintLayout root, FrameLayout ratingView,
                             ImageView icon, RecyclerView titleText,
                             androidx.appcompat.widget.Toolbar subtitleText) {
        this.root = root;
        this.ratingView = ratingView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
