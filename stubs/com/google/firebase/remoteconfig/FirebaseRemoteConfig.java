// Stand-in for Firebase Remote Config: fetchAndActivate() is a completed, successful task, getConfigValue(key) = the stored text
// for a key (always empty: there is no config, so no update is offered).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> fetchAndActivate() {
        return Tasks.forResult(null);
    }

    public Executor getExecutor() {
        return Runnable::run;
    }

    public String getConfigValue(String key) {
        return "";
    }
}
