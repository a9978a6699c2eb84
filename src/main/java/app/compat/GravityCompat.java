package app.compat;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityCompat {
    /**
     * rect is the container, and rect2 receives the placed frame.
     */
    public static void applyGravity(int i, int i2, int i3, Rect rect, int i4, int i5, Rect rect2, int i6) {
        Gravity.apply(i, i2, i3, rect, i4, i5, rect2, i6);
    }

    /**
     * rect2 is both input and output and is moved to fit within rect.
     */
    public static void applyDisplayGravity(int i, Rect rect, Rect rect2, int i6) {
        Gravity.applyDisplay(i, rect, rect2, i6);
    }

    public static void applyGravityToRect(int i, int i2, int i3, Rect rect, Rect rect2, int i6) {
        Gravity.apply(i, i2, i3, rect, rect2, i6);
    }
}
