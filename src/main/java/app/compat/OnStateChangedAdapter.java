/*
 * Lifecycle observer that keeps one GuideCoroutine in a registry's CopyOnWriteArrayList only while
 * the lifecycle is at or above a target state. The upward event for that state adds it and runs
 * registry.onChanged. The matching downward event removes it and runs onChanged again. ON_DESTROY
 * hands removal to registry.removeObserver.
 */
package app.compat;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class OnStateChangedAdapter implements LifecycleEventObserver {
    public final androidx.lifecycle.Lifecycle.State state;
    public final GuideCoroutine observer;
    public final ObserverRegistry registry;

    public OnStateChangedAdapter(ObserverRegistry observerRegistry, androidx.lifecycle.Lifecycle.State state, GuideCoroutine observer) {
        this.registry = observerRegistry;
        this.state = state;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        ObserverRegistry registry = this.registry;
        Lifecycle.State state = this.state;
        // For state STARTED, upTo gives ON_START and downFrom gives ON_STOP, so the observer is
        // listed between those two events.
        Lifecycle.Event upEvent = Lifecycle.Event.upTo(state);
        Runnable onChanged = registry.onChanged;
        CopyOnWriteArrayList<GuideCoroutine> observers = registry.observers;
        GuideCoroutine observer = this.observer;
        // register once the target state is reached, unregister when dropping below it
        if (event == upEvent) {
            observers.add(observer);
            onChanged.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // ON_DESTROY is tested before downFrom, so with state CREATED, whose downFrom is
            // ON_DESTROY, this branch runs and onChanged is not called here.
            registry.removeObserver(observer);
        } else if (event == Lifecycle.Event.downFrom(state)) {
            observers.remove(observer);
            onChanged.run();
        }
    }
}
