package views;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

/** The binding of a grid cell of the vault file picker (layout item_vault_pick_grid). */
public final class GridItemBinding {
   public final RelativeLayout root;
   public final AppCompatCheckBox checkbox;
   public final ImageView typeIcon;
   public final ImageView thumbnail;

   public GridItemBinding(RelativeLayout root, AppCompatCheckBox checkbox, ImageView typeIcon, ImageView thumbnail) {
      this.root = root;
      this.checkbox = checkbox;
      this.typeIcon = typeIcon;
      this.thumbnail = thumbnail;
   }
}
