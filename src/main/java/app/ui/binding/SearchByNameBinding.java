/*
 * Looks up the search screen's views by resource id from a given root; inflate builds that root
 * from its layout with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import net.sollelor.app.R;
import net.sollelor.app.ui.widget.TagGroup;

/** The binding of the search-by-name screen (layout activity_search_by_name). */
public final class SearchByNameBinding {
   public final LinearLayout root;
   public final Toolbar toolbar;
   public final FrameLayout adContainer;
   public final EditText searchInput;
   public final View inputClear;
   public final View searchButton;
   public final View clearButton;
   public final TagGroup tagLayout;
   public final TextView countView;
   public final RecyclerView recycler;

   /**
    * Each lookup returns null when its id is missing, and nothing is checked here, so such a
    * failure surfaces only where that field is used.
    */
   public SearchByNameBinding(View root) {
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      this.root = (LinearLayout) root;
      // findViewById infers each field's type, so a view of another class throws
      // ClassCastException at assignment.
      toolbar = root.findViewById(R.id.toolbar);
      adContainer = root.findViewById(R.id.ad_container);
      searchInput = root.findViewById(R.id.search_input);
      inputClear = root.findViewById(R.id.search_input_clear);
      searchButton = root.findViewById(R.id.search_button);
      clearButton = root.findViewById(R.id.search_history_clear);
      tagLayout = root.findViewById(R.id.search_tags);
      countView = root.findViewById(R.id.search_count);
      recycler = root.findViewById(R.id.recycler);
   }

   public static SearchByNameBinding inflate(LayoutInflater inflater) {
      return new SearchByNameBinding(inflater.inflate(R.layout.activity_search_by_name, null, false));
   }
}
