/*
 * Holds two icons and a text view for a file-info row; the constructor takes a root layout and a
 * title view but stores neither.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FileInfoBinding {
   public final ImageView iconOne;
   public final ImageView iconTwo;
   public final TextView textView;

   public FileInfoBinding(LinearLayout rootView, TextView titleView, ImageView iconOne, ImageView iconTwo, TextView textView) {
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.textView = textView;
   }

}
