/*
 * Holds the vault file picker's views (a button, a loading animation and its layout, a list and a
 * count text) as passed, without lookup or null checks.
 */
package com.google.android.play.core.appupdate;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/** The app's view binding of the vault file picker (VaultFileSelectFragment, layout fragment_vault_file_select). */
public final class VaultFileSelectBinding {
   public final RelativeLayout rootView;
   public final Button selectButton;
   public final LottieAnimationView loadingAnimation;
   public final RelativeLayout loadingLayout;
   public final RecyclerView recyclerView;
   public final TextView countText;

   /**
    * The two TextView parameters share a type, so their positions must match, and only the last
    * one becomes countText.
    */
   public VaultFileSelectBinding(RelativeLayout root, Button button, LottieAnimationView loadingAnimation, TextView emptyText,
                   RelativeLayout loadingLayout, RecyclerView recycler, TextView countText) {
      this.rootView = root;
      this.selectButton = button;
      this.loadingAnimation = loadingAnimation;
      this.loadingLayout = loadingLayout;
      this.recyclerView = recycler;
      this.countText = countText;
   }
}
