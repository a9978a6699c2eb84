// Stand-in for Firebase Remote Config's "apply these settings" job (here under the app's package name): nothing to apply.
package app.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable<Void> {
    public ConfigCallable(FirebaseRemoteConfig config, RemoteConfigSettings settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
