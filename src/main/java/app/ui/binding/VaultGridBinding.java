/*
 * Holds a vault grid's frame, toolbar, title and four VaultItemView cells as final fields set by
 * one constructor.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.sollelor.app.ui.widget.VaultItemView;

public final class VaultGridBinding {
   public final FrameLayout frameRoot;
   public final Toolbar toolbar;
   public final TextView titleText;
   public final VaultItemView itemOne;
   public final VaultItemView itemTwo;
   public final VaultItemView itemThree;
   public final VaultItemView itemFour;

   /**
    * The ConstraintLayout rootView is accepted but not stored, so this binding exposes no root,
    * and callers who need it must keep their own reference.
    */
   public VaultGridBinding(ConstraintLayout rootView, FrameLayout frameRoot, Toolbar toolbar, TextView titleText, VaultItemView itemOne, VaultItemView itemTwo, VaultItemView itemThree, VaultItemView itemFour) {
      this.frameRoot = frameRoot;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.itemOne = itemOne;
      this.itemTwo = itemTwo;
      this.itemThree = itemThree;
      this.itemFour = itemFour;
   }

}
