package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

public final class FilterBarBinding {
   public final LinearLayout rootLayout;
   public final LinearLayout rowOne;
   public final LinearLayout rowTwo;
   public final LinearLayout rowThree;
   public final LinearLayout rowFour;
   public final LinearLayout rowFive;
   public final Toolbar toolbar;

   public FilterBarBinding(LinearLayout rootView, LinearLayout rootLayout, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, Toolbar toolbar) {
      this.rootLayout = rootLayout;
      this.rowOne = rowOne;
      this.rowTwo = rowTwo;
      this.rowThree = rowThree;
      this.rowFour = rowFour;
      this.rowFive = rowFive;
      this.toolbar = toolbar;
   }

}
