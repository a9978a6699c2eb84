/*
 * Connects an indicator view with a ComponentHolder and an AnimationManager. The constructor
 * creates the holder, fills in its ComponentSource if it is missing, and builds the
 * AnimationManager with that source and with this object as its listener. do__5 returns the same
 * source, creating it lazily. if__4 installs a listener on the holder's animation manager and then
 * redraws the view.
 */
package com.rd;

import listener.Listeners;
import component.ComponentListener;
import holder.ComponentHolder;
import source.ComponentSource;
import animation.AnimationManager;

public final class do__2 implements Listeners.Listener {
    public final AnimationManager if__4;
    public final ComponentHolder do__5;
    public final do__3 for__4;

    public do__2(do__3 indicatorView) {
        this.for__4 = indicatorView;
        ComponentHolder componentHolder = new ComponentHolder();
        this.do__5 = componentHolder;
        // The same lazy check as in do__5() guarantees the AnimationManager never receives a null
        // source.
        if (componentHolder.componentSource == null) {
            componentHolder.componentSource = new ComponentSource();
        }
        this.if__4 = new AnimationManager(this.do__5.componentSource, this);
    }

    public final ComponentSource do__5() {
        ComponentHolder componentHolder = this.do__5;
        if (componentHolder.componentSource == null) {
            componentHolder.componentSource = new ComponentSource();
        }
        return componentHolder.componentSource;
    }

    public final void if__4(ComponentListener componentListener) {
        this.do__5.animationManager.listener = componentListener;
        do__3 indicatorView = this.for__4;
        // The view may be null, and when present it must actually be a PageIndicatorView or the
        // cast throws.
        if (indicatorView != null) {
            ((PageIndicatorView) indicatorView).invalidate();
        }
    }

    public interface do__3 {
    }
}
