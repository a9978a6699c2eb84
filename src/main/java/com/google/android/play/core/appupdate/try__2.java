package com.google.android.play.core.appupdate;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's helper under an obfuscated name: the remote config instance, and a file's picture loaded from its uri into a view.
 */
public class try__2 {
    public static FirebaseRemoteConfig while__3() {
        return FirebaseRemoteConfig.getInstance();
    }

    public static void public__3(Context context, ImageView view, String name, Uri uri) {
        Glide.with(context).load(uri).into(view);
    }
}
