// Stand-in for Play Core's in-app update info: updateAvailability() is 1, "no update available" (the app looks for 2), and
// isUpdateTypeAllowed(options) is false (there is no update to start).
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    public int updateAvailability() {
        return 1;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return false;
    }
}
