/*
 * Static setters that choose the bitmap allocator for an ImageDecoder and the display cutout mode
 * for window layout params.
 */
package app.platform;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

/** Helpers for display cutouts and bitmap allocation. */
public final class DisplayHelper {

    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams attrs) {
        // Lets the window extend into cutout areas on the short edges of the screen.
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /**
     * Writes mode with no range check, so the caller must pass a valid cutout mode constant.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams attrs, int mode) {
        attrs.layoutInDisplayCutoutMode = mode;
    }
}
