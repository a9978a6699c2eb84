package rating;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

// One star of the rating_stars layout (RatingView): the star is a check box.
public final class StarBinding {
   public final AppCompatCheckBox checkBox;

   private StarBinding(AppCompatCheckBox checkBox) {
      this.checkBox = checkBox;
   }

   public static StarBinding bind(View view) {
      return new StarBinding((AppCompatCheckBox) view);
   }
}
