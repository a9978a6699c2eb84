package com.google.android.play.core.appupdate;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's helper: the remote config instance, and a file's picture loaded from its uri into a view.
 */
public class AppHelper {
    public static FirebaseRemoteConfig remoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    public static void loadUriImage(Context context, ImageView view, String name, Uri uri) {
        Glide.with(context).load(uri).into(view);
    }
}
