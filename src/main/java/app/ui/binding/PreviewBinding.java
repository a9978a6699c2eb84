/*
 * Holds a preview's root view, title and subtitle text, an icon and three nested ThumbnailBinding
 * groups as final fields set by one constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class PreviewBinding {
   public final View viewRoot;
   public final TextView titleText;
   public final TextView subtitleText;
   /**
    * The three actions are bindings themselves, so their child views are reached through each
    * binding, not directly through this class.
    */
   public final ThumbnailBinding actionOne;
   public final ThumbnailBinding actionTwo;
   public final ThumbnailBinding actionThree;
   public final ImageView iconView;

   public PreviewBinding(View viewRoot, TextView titleText, TextView subtitleText, ThumbnailBinding actionOne, ThumbnailBinding actionTwo, ThumbnailBinding actionThree, ImageView iconView) {
      this.viewRoot = viewRoot;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionOne = actionOne;
      this.actionTwo = actionTwo;
      this.actionThree = actionThree;
      this.iconView = iconView;
   }

}
