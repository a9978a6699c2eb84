/*
 * Holds the views of a vault list screen as final fields filled once by the constructor. These are
 * three frames, a nested DialogHeaderBinding, six icons, a linear body, a toolbar and six text
 * views.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class VaultListBinding {
   public final FrameLayout frameTop;
   /**
    * A nested binding, so the header's own views are reached as header.root, header.content and
    * header.label.
    */
   public final DialogHeaderBinding header;
   public final FrameLayout frameBottom;
   public final ImageView iconFirst;
   public final ImageView iconSecond;
   public final ImageView iconThird;
   public final ImageView iconFourth;
   public final LinearLayout linearBody;
   public final ImageView iconFifth;
   public final FrameLayout frameMiddle;
   public final ImageView iconSixth;
   public final Toolbar toolbar;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView captionText;
   public final TextView labelText;
   public final TextView detailText;
   public final TextView footerText;

   /**
    * rootView is accepted but not stored. The parameters interleave types, with frameMiddle placed
    * right after iconFifth. Since many neighbours share a type, a swapped argument still compiles
    * and binds the wrong view.
    */
   public VaultListBinding(ConstraintLayout rootView, FrameLayout frameTop, DialogHeaderBinding header, FrameLayout frameBottom, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, LinearLayout linearBody, ImageView iconFifth, FrameLayout frameMiddle, ImageView iconSixth, Toolbar toolbar, TextView titleText, TextView subtitleText, TextView captionText, TextView labelText, TextView detailText, TextView footerText) {
      this.frameTop = frameTop;
      this.header = header;
      this.frameBottom = frameBottom;
      this.iconFirst = iconFirst;
      this.iconSecond = iconSecond;
      this.iconThird = iconThird;
      this.iconFourth = iconFourth;
      this.linearBody = linearBody;
      this.iconFifth = iconFifth;
      this.frameMiddle = frameMiddle;
      this.iconSixth = iconSixth;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.captionText = captionText;
      this.labelText = labelText;
      this.detailText = detailText;
      this.footerText = footerText;
   }
}
