/*
 * Single pass-through that toggles whether the system may add contextual actions to a
 * notification.
 */
package app.platform;

import android.app.Notification;

/** Helpers for notification options. */
public final class NotificationHelper {

    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }
}
