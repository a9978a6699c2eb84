/*
 * Finds a header layout's icon, title text and arrow icon by resource ID and wraps them with the
 * root view. bind checks the IDs in a fixed order and throws a NullPointerException naming the
 * first one missing. A fourth child, a LinearLayout, must exist but is not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import vault.ViewFinder;

import com.vungle.warren.utility.try__2;

public final class HeaderBinding {

    public final ImageView icon;
    public final ImageView arrowIcon;
    public final TextView titleText;
    public final ConstraintLayout root;

    public HeaderBinding(ConstraintLayout root, ImageView icon,
                         TextView titleText, ImageView arrowIcon) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.arrowIcon = arrowIcon;
    }

    /**
     * The passed view itself becomes root, so it must be a ConstraintLayout or the cast throws
     * ClassCastException.
     */
    public static HeaderBinding bind(View view) {
        // id of the view looked up last, reported if it is missing
        int resourceId = 2131296517;

        ImageView icon = (ImageView) ViewFinder.findChildView(2131296517, view);
        if (icon != null) {
            resourceId = 2131296581;
            TextView titleText = (TextView) ViewFinder.findChildView(2131296581, view);
            if (titleText != null) {
                // For example, if the title is found but the arrow lookup returns null, resourceId
                // is 2131297103 and the error names that ID.
                resourceId = 2131297103;
                ImageView arrowIcon = (ImageView) ViewFinder.findChildView(2131297103, view);
                if (arrowIcon != null) {
                    resourceId = 2131297114;
                    if ((LinearLayout) ViewFinder.findChildView(2131297114, view) != null) {
                        return new HeaderBinding((ConstraintLayout) view, icon, titleText, arrowIcon);
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(resourceId);
        // The message is the try__2.native__3 string with the missing ID's full resource name
        // appended.
        throw new NullPointerException(try__2.native__3(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
