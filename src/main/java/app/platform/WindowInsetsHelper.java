/*
 * Single helper that turns off light status bar appearance.
 */
package app.platform;

import android.view.WindowInsetsController;

/** Helpers for window inset controllers. */
public final class WindowInsetsHelper {

    public static void clearLightStatusBars(WindowInsetsController insets) {
        // Value 0 with this mask clears only that bit.
        insets.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
