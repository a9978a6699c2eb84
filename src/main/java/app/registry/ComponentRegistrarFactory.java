/*
 * Builds one of two components from a component container, chosen by an integer kind set at
 * construction.
 */
package app.registry;

import android.content.Context;

import com.google.firebase.abt.component.AbtRegistrar;

import core.AppInstance;

import dependency.DependencyType;

import settings.ComponentSetting;

import task.ComponentContainer;
import task.ComponentFactory;

public final class ComponentRegistrarFactory implements ComponentFactory {
    // Selects which component this factory builds
    public final int kind;

    public ComponentRegistrarFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Kind 0 delegates to AbtRegistrar.do__5. Any other value builds the heartbeat do__2 from
        // the container's Context, the app instance key, every DependencyType entry and the
        // ComponentSetting provider.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.do__5(componentContainer);
            default:
                return new com.google.firebase.heartbeatinfo.do__2(componentContainer.get(Context.class),
                        componentContainer.get(AppInstance.class).getKey(), componentContainer.getAll(DependencyType.class),
                        componentContainer.getProvider(ComponentSetting.class));
        }
    }
}
