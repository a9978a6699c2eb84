/*
 * Holds ad settings: an enabled flag fixed when the object is built, a mutable loaded flag and
 * TrackedView, and a one-second timeout constant.
 */
package app.init;

import app.view.TrackedView;

import java.util.concurrent.TimeUnit;

public final class AdConfig implements Configurable {
    public static final class Defaults {
    }

    public final boolean enabled;
    public boolean loaded;
    public TrackedView bridge;

    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(1);

    public AdConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
