package com.google.android.play.core.appupdate;

import android.app.Activity;

import ads.callback.AdCallback;

/**
 * The app's helper under an obfuscated name: the time of the last accepted click, shared by the click guards; the in-app update
 * manager for an activity; and, as an instance, a banner listener with nothing to do.
 */
public class for__2 implements AdCallback {
    public static long goto__3;

    public static AppUpdateManager import__3(Activity activity) {
        return new AppUpdateManager();
    }
}
