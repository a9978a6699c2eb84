/*
 * Holds the views of the recent-files screen. inflate builds the layout and fetches the toolbar,
 * the list and the empty-text view by id, while the constructor only stores the views it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import net.sollelor.app.R;

/** The binding of the recent-files screen (layout activity_recent_file). */
public final class RecentFileBinding {
   public final LinearLayout root;
   public final Toolbar toolbar;
   public final RecyclerView recyclerView;
   public final TextView emptyView;

   public RecentFileBinding(LinearLayout root, Toolbar toolbar, RecyclerView recyclerView, TextView emptyView) {
      this.root = root;
      this.toolbar = toolbar;
      this.recyclerView = recyclerView;
      this.emptyView = emptyView;
   }

   public static RecentFileBinding inflate(LayoutInflater inflater) {
      // With a null parent nothing is attached, so the caller has to place root itself.
      View root = inflater.inflate(R.layout.activity_recent_file, null, false);
      // The cast needs the layout's root to be a LinearLayout. If an id is missing, findViewById
      // returns null and the field is left null instead of failing here.
      return new RecentFileBinding((LinearLayout) root, root.findViewById(R.id.toolbar),
            root.findViewById(R.id.recycler), root.findViewById(R.id.tv_empty));
   }
}
