/*
 * Holds a search form's root LinearLayout, three edit fields, a checkbox and two buttons as final
 * fields set once by the constructor.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class SearchFormBinding {
   public final EditText editOne;
   public final AppCompatCheckBox checkBox;
   public final EditText editTwo;
   public final Button buttonOne;
   public final Button buttonTwo;
   public final EditText editThree;
   public final LinearLayout root;

   /**
    * rootView is stored in the field root; every other argument goes unchecked into the field of
    * the same name.
    */
   public SearchFormBinding(LinearLayout rootView, EditText editOne, AppCompatCheckBox checkBox, EditText editTwo, Button buttonOne, Button buttonTwo, EditText editThree) {
      this.root = rootView;
      this.editOne = editOne;
      this.checkBox = checkBox;
      this.editTwo = editTwo;
      this.buttonOne = buttonOne;
      this.buttonTwo = buttonTwo;
      this.editThree = editThree;
   }

}
