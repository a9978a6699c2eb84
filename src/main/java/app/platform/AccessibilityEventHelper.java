/*
 * Thin static pass-throughs that read or write the content change types bitmask on an
 * AccessibilityEvent.
 */
package app.platform;

import android.view.accessibility.AccessibilityEvent;

/** Helpers for accessibility event metadata. */
public final class AccessibilityEventHelper {

    public static int getContentChangeTypes(AccessibilityEvent event) {
        return event.getContentChangeTypes();
    }

    /**
     * Replaces the event's whole bitmask rather than adding bits to it.
     */
    public static void setContentChangeTypes(AccessibilityEvent event, int changeTypes) {
        event.setContentChangeTypes(changeTypes);
    }
}
