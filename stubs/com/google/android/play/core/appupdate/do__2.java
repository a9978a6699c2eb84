// Stand-in for Play Core's in-app update info, under the obfuscated names the app reads: field do__5 = updateAvailability
// (1, "no update available"; the app looks for 2), do__5(options) = the update's intent for those options (none).
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public final class do__2 {
    public final int do__5 = 1;

    public PendingIntent do__5(new__2 options) {
        return null;
    }
}
