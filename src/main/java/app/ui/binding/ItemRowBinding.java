/*
 * Groups a row's root and four child views, built either from a RelativeLayout with a TextView
 * first or from a ConstraintLayout holding three ImageViews and a FrameLayout. The static bind
 * finds the second kind's children by id and wraps them.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.sollelor.app.R;

public final class ItemRowBinding {
   public final ViewGroup rootGroup;
   public final View viewFirst;
   public final View viewSecond;
   public final View viewThird;
   public final View viewFourth;

   public ItemRowBinding(RelativeLayout rootGroup, TextView viewFirst, View viewSecond, View viewThird, View viewFourth) {
      this.rootGroup = rootGroup;
      this.viewFirst = viewFirst;
      this.viewSecond = viewSecond;
      this.viewThird = viewThird;
      this.viewFourth = viewFourth;
   }

   /**
    * Argument order differs from field order: the FrameLayout comes last but is stored as
    * viewSecond.
    */
   public ItemRowBinding(ConstraintLayout rootGroup, ImageView viewFirst, ImageView viewThird, ImageView viewFourth, FrameLayout viewSecond) {
      this.rootGroup = rootGroup;
      this.viewFirst = viewFirst;
      this.viewThird = viewThird;
      this.viewFourth = viewFourth;
      this.viewSecond = viewSecond;
   }

   // Binds a selected-file thumbnail (layout item_selected_file).
   public static ItemRowBinding bind(View view) {
      // A missing id makes findViewById return null, which is stored as is; the root cast throws
      // ClassCastException if the view is not a ConstraintLayout.
      return new ItemRowBinding((ConstraintLayout) view, (ImageView) view.findViewById(R.id.view_first),
              (ImageView) view.findViewById(R.id.view_third), (ImageView) view.findViewById(R.id.view_fourth),
              (FrameLayout) view.findViewById(R.id.view_second));
   }
}
