/*
 * Holds a vault list screen's views (a LinearLayout root, a fragment container, a list and a
 * toolbar) exactly as the caller passes them, with no lookup or null check.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityVaultListBinding {
   public final LinearLayout rootLayout;
   public final FragmentContainerView fragmentContainer;
   public final RecyclerView recyclerView;
   public final Toolbar toolbar;

   public ActivityVaultListBinding(LinearLayout rootView, LinearLayout rootLayout, FragmentContainerView fragmentContainer, RecyclerView recyclerView, Toolbar toolbar) {
      this.rootLayout = rootLayout;
      this.fragmentContainer = fragmentContainer;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

}
