/*
 * Wraps the photo viewer's inflated views: inflate builds R.layout.activity_photo without a parent
 * and pairs its root with the R.id.photo_view child.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.sollelor.app.R;

/** The binding of the photo viewer (layout activity_photo). */
public final class PhotoBinding {
   public final FrameLayout root;
   public final ImageView photoView;

   public PhotoBinding(FrameLayout root, ImageView photoView) {
      this.root = root;
      this.photoView = photoView;
   }

   public static PhotoBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_photo, null, false);
      // Throws ClassCastException unless the layout's root view is a FrameLayout.
      return new PhotoBinding((FrameLayout) root, root.findViewById(R.id.photo_view));
   }
}
