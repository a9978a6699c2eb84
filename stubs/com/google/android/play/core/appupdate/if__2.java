// Stand-in for Play Core's in-app update manager, under the obfuscated names the app calls: if__4() = getAppUpdateInfo (always
// "no update available"), do__5(info, activity) = start the update flow (nothing to start).
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class if__2 {
    public Task<do__2> if__4() {
        return Tasks.forResult(new do__2());
    }

    public void do__5(do__2 info, Activity activity) {
    }
}
