/*
 * Holds the root ConstraintLayout of an empty-state view with its title TextView and icon
 * ImageView, set once by the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyStateBinding {
   public final ConstraintLayout root;
   public final TextView titleText;
   public final ImageView iconView;

   public EmptyStateBinding(ConstraintLayout root, TextView titleText, ImageView iconView) {
      this.root = root;
      this.titleText = titleText;
      this.iconView = iconView;
   }

}
