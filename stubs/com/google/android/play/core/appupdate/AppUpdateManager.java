// Stand-in for Play Core's in-app update manager: getAppUpdateInfo() is always "no update available", startUpdateFlow(info,
// activity) has nothing to start.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo());
    }

    public void startUpdateFlow(AppUpdateInfo info, Activity activity) {
    }
}
