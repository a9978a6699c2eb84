package app.registry;

import android.content.Context;

import java.util.HashMap;

import heartbeat.HeartbeatSource;
import provider.Provider2;

/**
 * Keeps the heartbeat provider; the components map starts out empty.
 */
public final class ComponentStore {

    public final Provider2<HeartbeatSource> provider;

    public final HashMap components = new HashMap();

    public ComponentStore(Context context, Provider2<HeartbeatSource> provider) {
        this.provider = provider;
    }
}
