/*
 * Holds the views of one directory title row, the root LinearLayout with its title text and icon,
 * set once at construction and read as public fields.
 */
package androidx.viewpager2.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The app's binding of layout directory_title. */
public final class DirectoryTitleBinding {
   public final LinearLayout rootView;
   public final TextView title;
   public final ImageView icon;

   public DirectoryTitleBinding(LinearLayout rootView, TextView title, ImageView icon) {
      this.rootView = rootView;
      this.title = title;
      this.icon = icon;
   }
}
