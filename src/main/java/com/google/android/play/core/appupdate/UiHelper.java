package com.google.android.play.core.appupdate;

import android.app.Activity;

import ads.callback.AdCallback;

/**
 * The app's helper: the time of the last accepted click, shared by the click guards; the in-app update
 * manager for an activity; and, as an instance, a banner listener with nothing to do.
 */
public class UiHelper implements AdCallback {
    public static long lastClickTime;

    public static AppUpdateManager createUpdateManager(Activity activity) {
        return new AppUpdateManager();
    }
}
