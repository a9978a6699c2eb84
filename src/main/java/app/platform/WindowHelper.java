/*
 * Static helpers that let content draw behind system bars, turn on light status bars and set the
 * editor's initial surrounding text.
 */
package app.platform;

import android.view.Window;
import android.view.WindowInsetsController;
import android.view.inputmethod.EditorInfo;

/** Helpers for window layout, insets and editor info. */
public final class WindowHelper {

    public static void disableDecorFitsSystemWindows(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void setLightStatusBarsAppearance(WindowInsetsController insets) {
        // Passing the flag as both value and mask sets only the light status bar bit; other
        // appearance bits stay as they were.
        insets.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
    
    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence text) {
        // Offset 0 marks text as starting at the editor's first character.
        editorInfo.setInitialSurroundingSubText(text, 0);
    }
}
