/*
 * Holds a loading screen's root, frame, header, title and six further views in fields typed
 * loosely as View and Object, so that two different layouts fit one class. One constructor fills
 * them from a checkbox and text and image views. The other uses a nested DialogHeaderBinding, a
 * RecyclerView, a RotateLoading, a Toolbar and an AppBarLayout. Callers must know which
 * constructor built an instance before casting a field to a concrete type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.victor.loading.rotate.RotateLoading;

public final class LoadingScreenBinding {
   public final RelativeLayout rootLayout;
   public final FrameLayout frameLayout;
   /**
    * Holds a TextView from the first constructor and a DialogHeaderBinding from the second, which
    * is why it is typed Object.
    */
   public final Object headerBinding;
   public final TextView titleText;
   public final View viewOne;
   public final View viewTwo;
   public final View viewThree;
   public final View viewFour;
   public final View viewFive;
   public final View viewSix;

   /**
    * Argument order differs from field order: the checkbox becomes viewOne, and frameLayout is
    * passed ninth, just before viewSix.
    */
   public LoadingScreenBinding(RelativeLayout rootLayout, AppCompatCheckBox viewOne, TextView titleText, TextView headerBinding, ImageView viewTwo, ImageView viewThree, ImageView viewFour, ImageView viewFive, FrameLayout frameLayout, ImageView viewSix) {
      this.rootLayout = rootLayout;
      this.viewOne = viewOne;
      this.titleText = titleText;
      this.headerBinding = headerBinding;
      this.viewTwo = viewTwo;
      this.viewThree = viewThree;
      this.viewFour = viewFour;
      this.viewFive = viewFive;
      this.frameLayout = frameLayout;
      this.viewSix = viewSix;
   }

   public LoadingScreenBinding(RelativeLayout rootLayout, FrameLayout frameLayout, DialogHeaderBinding headerBinding, TextView titleText, RelativeLayout viewOne, RecyclerView viewTwo, RotateLoading viewThree, Toolbar viewFour, AppBarLayout viewFive, View viewSix) {
      this.rootLayout = rootLayout;
      this.frameLayout = frameLayout;
      this.headerBinding = headerBinding;
      this.titleText = titleText;
      this.viewOne = viewOne;
      this.viewTwo = viewTwo;
      this.viewThree = viewThree;
      this.viewFour = viewFour;
      this.viewFive = viewFive;
      this.viewSix = viewSix;
   }

}
