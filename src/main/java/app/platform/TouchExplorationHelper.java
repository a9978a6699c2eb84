/*
 * Adds or removes touch exploration state listeners on an AccessibilityManager. Each call first
 * wraps the given TouchExplorationSource in a TouchExplorationListenerAdapter and returns the
 * manager's boolean result.
 */
package app.platform;

import android.view.accessibility.AccessibilityManager;

/** Helpers for accessibility touch-exploration listeners. */
public final class TouchExplorationHelper {

    public static boolean addTouchExplorationListener(
            AccessibilityManager manager,
            TouchExplorationSource listener) {
        return manager.addTouchExplorationStateChangeListener(
            new TouchExplorationListenerAdapter(listener));
    }

    public static boolean removeTouchExplorationListener(
            AccessibilityManager manager,
            TouchExplorationSource listener) {
        // Creates a fresh adapter here as well, not the instance passed to the add call.
        return manager.removeTouchExplorationStateChangeListener(
            new TouchExplorationListenerAdapter(listener));
    }
}
