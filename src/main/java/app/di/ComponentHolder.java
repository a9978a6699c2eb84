/*
 * Pairs a component source with a resolver built over that same source; source and resolver are
 * fixed, while the listener starts null and may be assigned later.
 */
package app.di;

import app.component.listener.ComponentListener;
import app.component.resolver.ComponentResolver;
import app.component.source.ComponentSource;

public final class ComponentHolder {
    public ComponentListener listener;
    public final ComponentResolver resolver;
    public final ComponentSource source;

    public interface Listener {
    }

    public ComponentHolder(ComponentSource componentSource) {
        this.source = componentSource;
        this.resolver = new ComponentResolver(componentSource);
    }
}
