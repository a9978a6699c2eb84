/*
 * Builds the file detail dialog's view holder: inflate loads the layout, looks up each child in a
 * fixed sequence through ViewFinder.findView, binds the nested header through
 * DialogHeaderBinding.bind, and hands everything to the constructor. The first lookup that returns
 * null stops the chain and raises a NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vault.ViewFinder;

public final class DialogFileDetailBinding {
   public final LinearLayout root;
   public final TextView titleText;
   public final DialogHeaderBinding headerBinding;
   public final TextView subtitleText;
   public final TextView captionText;
   public final ImageView iconOne;
   public final ImageView iconTwo;
   public final FrameLayout frameContent;
   public final ImageView iconThree;

   public DialogFileDetailBinding(LinearLayout root, TextView titleText, DialogHeaderBinding headerBinding, TextView subtitleText, TextView captionText, ImageView iconOne, ImageView iconTwo, FrameLayout frameContent, ImageView iconThree) {
      this.root = root;
      this.titleText = titleText;
      this.headerBinding = headerBinding;
      this.subtitleText = subtitleText;
      this.captionText = captionText;
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.frameContent = frameContent;
      this.iconThree = iconThree;
   }

   // Inflates the layout and binds its views; throws with the resource name of the first missing view.
   public static DialogFileDetailBinding inflate(LayoutInflater inflater) {
      // With a null parent the root comes back unattached and its XML layout params are not
      // applied, so whoever shows it must attach it.
      View view = inflater.inflate(2131492948, null, false);
      // id always holds the id being searched for, so after a failed lookup it names exactly the
      // view that was missing.
      int id = 2131296413;
      TextView titleText = (TextView)ViewFinder.findView(id, view);
      if (titleText != null) {
         id = 2131296419;
         View headerView = ViewFinder.findView(id, view);
         if (headerView != null) {
            // The header's own children are bound here, before the remaining lookups run.
            DialogHeaderBinding headerBinding = DialogHeaderBinding.bind(headerView);
            id = 2131296580;
            TextView subtitleText = (TextView)ViewFinder.findView(id, view);
            if (subtitleText != null) {
               id = 2131296583;
               TextView captionText = (TextView)ViewFinder.findView(id, view);
               if (captionText != null) {
                  id = 2131296637;
                  ImageView iconOne = (ImageView)ViewFinder.findView(id, view);
                  if (iconOne != null) {
                     id = 2131296823;
                     ImageView iconTwo = (ImageView)ViewFinder.findView(id, view);
                     if (iconTwo != null) {
                        id = 2131296824;
                        FrameLayout frameContent = (FrameLayout)ViewFinder.findView(id, view);
                        if (frameContent != null) {
                           id = 2131296875;
                           ImageView iconThree = (ImageView)ViewFinder.findView(id, view);
                           if (iconThree != null) {
                              // The casts assume the root is a LinearLayout and each view has its
                              // declared class; otherwise a ClassCastException is thrown instead
                              // of the named NullPointerException.
                              return new DialogFileDetailBinding((LinearLayout)view, titleText, headerBinding, subtitleText, captionText, iconOne, iconTwo, frameContent, iconThree);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if the lookup with 2131296583 returns null, id still equals it and that id's
      // resource name goes into the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(com.vungle.warren.utility.try__2.native__3(new byte[0], new byte[0]).concat(resourceName));
   }

}
