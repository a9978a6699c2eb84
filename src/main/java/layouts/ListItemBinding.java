/*
 * Holds the views of one row of the vault file picker: the size and path texts, the thumbnail, the
 * file-type icon and the selection check box. The constructor stores them as given and does no
 * lookup of its own.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

/** The binding of a list row of the vault file picker (layout item_vault_pick_list). */
public final class ListItemBinding {
   public final RelativeLayout root;
   public final TextView sizeText;
   public final ImageView thumbnail;
   public final TextView pathText;
   public final ImageView typeIcon;
   public final AppCompatCheckBox checkbox;

   public ListItemBinding(RelativeLayout root, TextView sizeText, ImageView thumbnail, TextView pathText,
                          RelativeLayout infoLayout, ImageView typeIcon, AppCompatCheckBox checkbox, FrameLayout frame) {
      this.root = root;
      this.sizeText = sizeText;
      this.thumbnail = thumbnail;
      this.pathText = pathText;
      this.typeIcon = typeIcon;
      this.checkbox = checkbox;
   }
}
