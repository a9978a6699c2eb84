package com.google.android.play.core.appupdate;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/** The app's view binding of the vault file picker (VaultFileSelectFragment, layout 2131492982). */
public final class final__2 {
   public final RelativeLayout do__5;
   public final Button if__4;
   public final LottieAnimationView for__4;
   public final RelativeLayout try__4;
   public final RecyclerView case__4;
   public final TextView new__4;

   public final__2(RelativeLayout root, Button button, LottieAnimationView loadingAnimation, TextView emptyText,
                   RelativeLayout loadingLayout, RecyclerView recycler, TextView countText) {
      this.do__5 = root;
      this.if__4 = button;
      this.for__4 = loadingAnimation;
      this.try__4 = loadingLayout;
      this.case__4 = recycler;
      this.new__4 = countText;
   }

   public RelativeLayout getLoadingLayout() {
      return try__4;
   }

   public LottieAnimationView getLoadingAnimation() {
      return for__4;
   }
}
