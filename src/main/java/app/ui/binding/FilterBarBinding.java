/*
 * Holds a filter bar's root LinearLayout, six row layouts and a toolbar as final fields filled by
 * one constructor.
 */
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
   public final LinearLayout rowSix;
   public final LinearLayout root;
   public final Toolbar toolbar;

   public FilterBarBinding(LinearLayout rootLayout, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, Toolbar toolbar) {
      this.rootLayout = rootLayout;
      // The same rootLayout argument goes into both rootLayout and root, so these two fields
      // always refer to one object and either can be used.
      this.root = rootLayout;
      this.rowSix = rowSix;
      this.rowOne = rowOne;
      this.rowTwo = rowTwo;
      this.rowThree = rowThree;
      this.rowFour = rowFour;
      this.rowFive = rowFive;
      this.toolbar = toolbar;
   }

}
