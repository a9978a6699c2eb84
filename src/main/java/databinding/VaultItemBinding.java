/*
 * Groups the root, count text, label text and icon of one vault home tile so that code can reach
 * them without further lookups. The constructor only stores the views it is given.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** The binding of a vault home tile (VaultItemView, layout view_vault_item). */
public final class VaultItemBinding {
   public final FrameLayout root;
   public final TextView count;
   public final TextView label;
   public final ImageView icon;

   public VaultItemBinding(FrameLayout root, TextView count, TextView label, ImageView icon) {
      this.root = root;
      this.count = count;
      this.label = label;
      this.icon = icon;
   }
}
