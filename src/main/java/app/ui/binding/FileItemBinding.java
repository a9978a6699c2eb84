/*
 * Resolves a file list item's child views by resource ID and packs eight of them into an immutable
 * binding. bind looks up each ID in a fixed order and stops at the first lookup that returns null.
 * It then throws a NullPointerException whose message ends with that ID's resource name. Two
 * further views, a CardView and a LinearLayout, must be present but are not kept. The constructor
 * can also build a binding straight from views the caller already holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import vault.ViewFinder;

import com.vungle.warren.utility.try__2;

public final class FileItemBinding {

    public final TextView nameText, sizeText, dateText;
    public final ImageView thumbnail, checkIcon, menuIcon;
    public final View selectionOverlay;
    public final FrameLayout thumbFrame;

    /**
     * Parameter order differs from field order, so same-typed views such as the three TextViews
     * must be passed in exactly this order.
     */
    public FileItemBinding(TextView nameText, TextView sizeText, ImageView thumbnail,
                           View selectionOverlay, ImageView checkIcon,
                           FrameLayout thumbFrame, TextView dateText, ImageView menuIcon) {
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.thumbnail = thumbnail;
        this.selectionOverlay = selectionOverlay;
        this.checkIcon = checkIcon;
        this.thumbFrame = thumbFrame;
        this.dateText = dateText;
        this.menuIcon = menuIcon;
    }

    /**
     * Fails at the first missing child; a child of the wrong class throws ClassCastException at
     * its cast instead.
     */
    public static FileItemBinding bind(View view) {
        // id of the view looked up last, reported if it is missing
        int resourceId = 2131296581;

        TextView nameText = (TextView) ViewFinder.findChildView(2131296581, view);
        if (nameText != null) {
            // resourceId is moved forward before each lookup so that a failed lookup reports its
            // own ID; for example, a null sizeText leaves it at 2131296583.
            resourceId = 2131296583;
            TextView sizeText = (TextView) ViewFinder.findChildView(2131296583, view);
            if (sizeText != null) {
                resourceId = 2131296637;
                ImageView thumbnail = (ImageView) ViewFinder.findChildView(2131296637, view);
                if (thumbnail != null) {
                    resourceId = 2131296701;
                    View selectionOverlay = ViewFinder.findChildView(2131296701, view);
                    if (selectionOverlay != null) {
                        resourceId = 2131296823;
                        ImageView checkIcon = (ImageView) ViewFinder.findChildView(2131296823, view);
                        if (checkIcon != null) {
                            resourceId = 2131296824;
                            FrameLayout thumbFrame = (FrameLayout) ViewFinder.findChildView(2131296824, view);
                            if (thumbFrame != null) {
                                resourceId = 2131296871;
                                TextView dateText = (TextView) ViewFinder.findChildView(2131296871, view);
                                if (dateText != null) {
                                    resourceId = 2131296875;
                                    ImageView menuIcon = (ImageView) ViewFinder.findChildView(2131296875, view);
                                    if (menuIcon != null) {
                                        resourceId = 2131297114;
                                        // These last two checks test presence only; neither the
                                        // CardView nor the LinearLayout is stored in the binding.
                                        if ((CardView) ViewFinder.findChildView(2131297114, view) != null) {
                                            resourceId = 2131297125;
                                            if ((LinearLayout) ViewFinder.findChildView(2131297125, view) != null) {
                                                LinearLayout rootLayout = (LinearLayout) view;
                                                // Reached only when all ten lookups return non-null
                                                // views.
                                                return new FileItemBinding(nameText, sizeText, thumbnail, selectionOverlay, checkIcon, thumbFrame, dateText, menuIcon);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/entry name of the failing ID and throws
        // Resources.NotFoundException if the view's resources do not know that ID.
        String missingId = view.getResources().getResourceName(resourceId);
        // The message is the string from try__2.native__3 with the missing view's resource name
        // appended.
        throw new NullPointerException(try__2.native__3(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
