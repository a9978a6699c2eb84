/*
 * Holds a result screen's root RelativeLayout, one text view and three further views typed as
 * View, so two layouts fit one class. One constructor takes three text views; the other takes a
 * linear layout, a progress bar and an image.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ResultBinding {
   public final RelativeLayout root;
   public final View viewOne;
   public final View viewTwo;
   public final View viewThree;
   public final TextView textView;

   // The int parameter only tells this overload apart and is not used.
   public ResultBinding(RelativeLayout root, TextView textView, TextView viewOne, TextView viewTwo, TextView viewThree, int variant) {
      this.root = root;
      this.textView = textView;
      this.viewOne = viewOne;
      this.viewTwo = viewTwo;
      this.viewThree = viewThree;
   }

   public ResultBinding(RelativeLayout root, LinearLayout viewOne, ProgressBar viewTwo, ImageView viewThree, TextView textView) {
      this.root = root;
      this.viewOne = viewOne;
      this.viewTwo = viewTwo;
      this.viewThree = viewThree;
      this.textView = textView;
   }

   /**
    * Returns the same object as the public root field.
    */
   public final RelativeLayout getRoot() {
      return this.root;
   }
}
