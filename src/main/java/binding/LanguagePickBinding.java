/*
 * Holder of the language picker's views (a root, an ad frame, seven language texts, a close image
 * and a label), all stored as passed.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

// Views of the onboarding language-pick layout (LanguageFragment).
public final class LanguagePickBinding {
   public final ConstraintLayout root;
   public final FrameLayout adContainer;
   /**
    * Seven views, the same count as LanguageList.languages holds.
    */
   public final TextView language0, language1, language2, language3, language4, language5, language6;
   public final ImageView closeImage;
   public final TextView textLabel;

   // The int parameter only tells this overload apart and is not used.
   public LanguagePickBinding(ConstraintLayout root, FrameLayout adContainer, TextView language0, TextView language1, TextView language2,
                        TextView language3, TextView language4, TextView language5, TextView language6, ImageView closeImage,
                        TextView textLabel, int variant) {
      // No field is checked for null, so a missing view shows up only when that field is used.
      this.root = root;
      this.adContainer = adContainer;
      this.language0 = language0;
      this.language1 = language1;
      this.language2 = language2;
      this.language3 = language3;
      this.language4 = language4;
      this.language5 = language5;
      this.language6 = language6;
      this.closeImage = closeImage;
      this.textLabel = textLabel;
   }
}
