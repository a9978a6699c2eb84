package androidx.viewpager2.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The app's binding of layout directory_title: case__4 = title, else__4 = icon. */
public final class new__2 {
   public final LinearLayout rootView;
   public final View case__4;
   public final View else__4;

   public new__2(LinearLayout rootView, TextView title, ImageView icon) {
      this.rootView = rootView;
      this.case__4 = title;
      this.else__4 = icon;
   }
}
