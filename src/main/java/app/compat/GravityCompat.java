package app.compat;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityCompat {
    /**
     * container is the container, and outRect receives the placed frame.
     */
    public static void applyGravity(int gravity, int width, int height, Rect container, int xAdj, int yAdj, Rect outRect, int layoutDirection) {
        Gravity.apply(gravity, width, height, container, xAdj, yAdj, outRect, layoutDirection);
    }

    /**
     * inoutRect is both input and output and is moved to fit within display.
     */
    public static void applyDisplayGravity(int gravity, Rect display, Rect inoutRect, int layoutDirection) {
        Gravity.applyDisplay(gravity, display, inoutRect, layoutDirection);
    }

    public static void applyGravityToRect(int gravity, int width, int height, Rect container, Rect outRect, int layoutDirection) {
        Gravity.apply(gravity, width, height, container, outRect, layoutDirection);
    }
}
