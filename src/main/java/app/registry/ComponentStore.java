/*
 * Keeps a heartbeat source provider and a map of components that starts empty.
 */
package app.registry;

import android.content.Context;

import java.util.HashMap;

import heartbeat.HeartbeatSource;
import provider.Provider;

public final class ComponentStore {

    public final Provider<HeartbeatSource> provider;

    public final HashMap components = new HashMap();

    /**
     * The context argument is accepted but not stored.
     */
    public ComponentStore(Context context, Provider<HeartbeatSource> provider) {
        this.provider = provider;
    }
}
