package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

// Views of the web page layout (WebActivity): the root column holds the toolbar and then the page.
public final class WebPageBinding {
   public final LinearLayout root;
   public final View container;
   public final View toolbar;

   public WebPageBinding(LinearLayout root, Toolbar toolbar) {
      this.root = root;
      this.container = root;
      this.toolbar = toolbar;
   }
}
