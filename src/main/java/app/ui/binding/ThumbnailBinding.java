/*
 * Finds a thumbnail layout's image, container frame and overlay image by resource ID and wraps
 * them with the root. bind tries the three IDs in order and throws a NullPointerException carrying
 * the resource name of the first one that yields null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import vault.ViewFinder;

import com.vungle.warren.utility.try__2;

public final class ThumbnailBinding {

    public final ConstraintLayout root;
    public final ImageView image;
    public final FrameLayout container;
    public final ImageView overlay;

    public ThumbnailBinding(ConstraintLayout root, ImageView image, FrameLayout container, ImageView overlay) {
        this.root = root;
        this.image = image;
        this.container = container;
        this.overlay = overlay;
    }

    /**
     * The given view becomes root by a cast, so it must be a ConstraintLayout; a child of the
     * wrong class fails its own cast with ClassCastException.
     */
    public static ThumbnailBinding bind(View view) {
        // id of the view looked up last, reported if it is missing
        int resourceId = 2131296823;
        ImageView image = (ImageView) ViewFinder.findChildView(2131296823, view);

        if (image != null) {
            resourceId = 2131296824;
            FrameLayout container = (FrameLayout) ViewFinder.findChildView(2131296824, view);

            if (container != null) {
                // For example, if image and container are found but overlay is null, resourceId
                // stays 2131296875 and that ID's name goes into the message.
                resourceId = 2131296875;
                ImageView overlay = (ImageView) ViewFinder.findChildView(2131296875, view);

                if (overlay != null) {
                    return new ThumbnailBinding((ConstraintLayout) view, image, container, overlay);
                }
            }
        }

        String missingId = view.getResources().getResourceName(resourceId);
        // The message is the try__2.native__3 string followed by the missing view's resource name.
        throw new NullPointerException(try__2.native__3(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
