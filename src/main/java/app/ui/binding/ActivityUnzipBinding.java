/*
 * Plain holder of one screen's views: title and subtitle texts, a list container, two Lottie
 * animations, a progress bar, two panels, a list, a checkbox, a hint text, a horizontal scroller
 * and a toolbar. It looks up no views itself, so whoever builds it must already have found them,
 * and it only keeps the references.
 */
package app.ui.binding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityUnzipBinding {
   public final RelativeLayout rootLayout;
   public final TextView titleText;
   public final TextView subtitleText;
   public final LinearLayout listContainer;
   public final LottieAnimationView animationOne;
   public final LottieAnimationView animationTwo;
   public final LinearLayout panelLeft;
   public final ProgressBar progressBar;
   public final LinearLayout panelRight;
   public final RecyclerView recyclerView;
   public final AppCompatCheckBox checkBox;
   public final TextView hintText;
   public final HorizontalScrollView scrollView;
   public final Toolbar toolbar;

   /**
    * Arguments are stored in order without checks, and several share a type (two texts, two
    * animations, three LinearLayouts), so swapping two of them compiles but binds the wrong views.
    */
   public ActivityUnzipBinding(RelativeLayout rootView, RelativeLayout rootLayout, TextView titleText, TextView subtitleText, LinearLayout listContainer, LottieAnimationView animationOne, LottieAnimationView animationTwo, LinearLayout panelLeft, ProgressBar progressBar, LinearLayout panelRight, RecyclerView recyclerView, AppCompatCheckBox checkBox, TextView hintText, HorizontalScrollView scrollView, Toolbar toolbar) {
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.listContainer = listContainer;
      this.animationOne = animationOne;
      this.animationTwo = animationTwo;
      this.panelLeft = panelLeft;
      this.progressBar = progressBar;
      this.panelRight = panelRight;
      this.recyclerView = recyclerView;
      this.checkBox = checkBox;
      this.hintText = hintText;
      this.scrollView = scrollView;
      this.toolbar = toolbar;
   }

}
