/*
 * Forwards to Window.setDecorFitsSystemWindows, a platform call available from API 30.
 */
package app.compat;

import android.view.Window;

public final class WindowCompat {
    public static void setFitsSystemWindows(Window window, boolean z) {
        window.setDecorFitsSystemWindows(z);
    }
}
