/*
 * Inflates the scan selection layout into a parent and collects its views: two nested headers
 * bound through HeaderBinding.bind, an image, a constraint layout and a list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.sollelor.app.R;

public final class LayoutScanSelectionBinding {
   public final HeaderBinding sourceOne;
   public final HeaderBinding sourceTwo;
   public final ImageView imageView;
   public final ConstraintLayout constraintRoot;
   public final RecyclerView listView;

   public LayoutScanSelectionBinding(HeaderBinding sourceOne, HeaderBinding sourceTwo, ImageView imageView, ConstraintLayout constraintRoot, RecyclerView listView) {
      this.sourceOne = sourceOne;
      this.sourceTwo = sourceTwo;
      this.imageView = imageView;
      this.constraintRoot = constraintRoot;
      this.listView = listView;
   }


   // Inflates the selection bar into parent (the layout is a <merge>, so it is always attached).
   public static LayoutScanSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToParent is ignored and true is passed, because a merge layout can only be inflated
      // attached to a non-null parent; a null parent throws.
      inflater.inflate(R.layout.layout_scan_selection, parent, true);
      // Views are searched for in the whole parent, so if it already holds a view with one of
      // these ids, the first match in the tree is taken.
      return new LayoutScanSelectionBinding(HeaderBinding.bind(parent.findViewById(R.id.selection_one)),
              HeaderBinding.bind(parent.findViewById(R.id.selection_two)),
              parent.findViewById(R.id.selection_more),
              parent.findViewById(R.id.selection_rows),
              parent.findViewById(R.id.selection_list));
   }
}
