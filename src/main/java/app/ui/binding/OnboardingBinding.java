/*
 * Holds the sixteen views of an onboarding screen, among them frames, images, a button, two Lottie
 * animations, a root RelativeLayout, constraint layouts and text views. All are final fields set
 * once by a single constructor.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class OnboardingBinding {
   public final FrameLayout frameOne;
   public final FrameLayout frameTwo;
   public final ImageView imageOne;
   public final AppCompatButton button;
   /**
    * animationOne and animationTwo share a type, so only their position in the constructor tells
    * them apart.
    */
   public final LottieAnimationView animationOne;
   public final LottieAnimationView animationTwo;
   public final RelativeLayout rootLayout;
   public final FrameLayout frameThree;
   public final ConstraintLayout constraintOne;
   public final ConstraintLayout constraintTwo;
   public final TextView textOne;
   public final ImageView imageTwo;
   public final ImageView imageThree;
   public final TextView textTwo;
   public final TextView textThree;
   public final ImageView imageFour;

   /**
    * Each argument goes unchecked into the field of the same name, so a null argument leaves that
    * field null. Call sites must match this order exactly, with rootLayout seventh. Many
    * neighbouring parameters share a type, so a swapped argument still compiles and binds the
    * wrong view.
    */
   public OnboardingBinding(FrameLayout frameOne, FrameLayout frameTwo, ImageView imageOne, AppCompatButton button, LottieAnimationView animationOne, LottieAnimationView animationTwo, RelativeLayout rootLayout, FrameLayout frameThree, ConstraintLayout constraintOne, ConstraintLayout constraintTwo, TextView textOne, ImageView imageTwo, ImageView imageThree, TextView textTwo, TextView textThree, ImageView imageFour) {
      this.frameOne = frameOne;
      this.frameTwo = frameTwo;
      this.imageOne = imageOne;
      this.button = button;
      this.animationOne = animationOne;
      this.animationTwo = animationTwo;
      this.rootLayout = rootLayout;
      this.frameThree = frameThree;
      this.constraintOne = constraintOne;
      this.constraintTwo = constraintTwo;
      this.textOne = textOne;
      this.imageTwo = imageTwo;
      this.imageThree = imageThree;
      this.textTwo = textTwo;
      this.textThree = textThree;
      this.imageFour = imageFour;
   }

}
