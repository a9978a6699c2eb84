// Stand-in for Firebase Analytics: getInstance never fails; events sent through the obfuscated member the app calls
// (do__5.zzx(name, params), the library's event logger) are dropped.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public final EventLogger do__5 = new EventLogger();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public static final class EventLogger {
        public void zzx(String name, Bundle params) {
        }
    }
}
