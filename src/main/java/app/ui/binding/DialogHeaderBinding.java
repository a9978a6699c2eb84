/*
 * Holds a dialog header's root group, content view and label, either wrapped from views already
 * found or looked up by id from an inflated view. bind looks up two TextViews and bindHeader looks
 * up one. When a lookup returns null, each factory throws NullPointerException with the missing
 * view's resource name at the end of the message.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vault.ViewFinder;

public final class DialogHeaderBinding {
   public final ViewGroup root;
   public final View content;
   public final TextView label;

   public DialogHeaderBinding(ViewGroup root, View content, TextView label) {
      this.root = root;
      this.content = content;
      this.label = label;
   }

   /**
    * Label comes before content here, unlike the first constructor, so callers must keep this
    * order or the two TextViews are swapped.
    */
   public DialogHeaderBinding(RelativeLayout root, TextView label, TextView content) {
      this.root = root;
      this.label = label;
      this.content = content;
   }

   // Binds a RelativeLayout header; throws with the missing view's resource name.
   public static DialogHeaderBinding bind(View view) {
      String resourceName;
      // The label is looked up first, so when both views are absent the exception names the
      // label's id.
      TextView label = (TextView)ViewFinder.findView(2131296337, view);
      if (label != null) {
         TextView content = (TextView)ViewFinder.findView(2131296409, view);
         if (content != null) {
            // The cast to RelativeLayout is reached only after both lookups succeed, and it throws
            // ClassCastException for any other root type.
            return new DialogHeaderBinding((RelativeLayout)view, label, content);
         }

         resourceName = view.getResources().getResourceName(2131296409);
      } else {
         resourceName = view.getResources().getResourceName(2131296337);
      }

      // Reached only when a lookup failed, with resourceName holding the id that was missing.
      throw new NullPointerException(com.vungle.warren.utility.try__2.native__3(new byte[0], new byte[0]).concat(resourceName));
   }

   // Binds a LinearLayout header whose root also serves as the content view.
   public static DialogHeaderBinding bindHeader(View view) {
      int id = 2131297077;
      // The cast runs before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check.
      LinearLayout layout = (LinearLayout)view;
      TextView label = (TextView)ViewFinder.findView(id, view);
      if (label != null) {
         return new DialogHeaderBinding(layout, layout, label);
      } else {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException(com.vungle.warren.utility.try__2.native__3(new byte[0], new byte[0]).concat(resourceName));
      }
   }
}
