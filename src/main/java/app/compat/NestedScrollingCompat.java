/*
 * Static helpers that each pass one call, arguments unchanged, to the matching ViewParent
 * nested-scrolling method, returning the parent's result where there is one. In the platform
 * protocol a parent first answers onStartNestedScroll, then receives onNestedScrollAccepted,
 * pre-scroll and scroll calls, optional pre-fling and fling, and finally onStopNestedScroll.
 */
package app.compat;

import android.view.View;
import android.view.ViewParent;

public final class NestedScrollingCompat {
    /**
     * True means the parent accepts the nested scroll on these axes.
     */
    public static boolean startNestedScroll(ViewParent viewParent, View child, View target, int axes) {
        return viewParent.onStartNestedScroll(child, target, axes);
    }

    public static boolean nestedFling(ViewParent viewParent, View target, float velocityX, float velocityY, boolean consumed) {
        return viewParent.onNestedFling(target, velocityX, velocityY, consumed);
    }

    public static void stopNestedScroll(ViewParent viewParent, View target) {
        viewParent.onStopNestedScroll(target);
    }

    /**
     * consumed is the consumed-distance array of ViewParent.onNestedPreScroll, which the parent fills
     * in.
     */
    public static void nestedPreScroll(ViewParent viewParent, View target, int dx, int dy, int[] consumed) {
        viewParent.onNestedPreScroll(target, dx, dy, consumed);
    }

    public static boolean nestedPreFling(ViewParent viewParent, View target, float velocityX, float velocityY) {
        // True means the parent consumed the fling before the target did.
        return viewParent.onNestedPreFling(target, velocityX, velocityY);
    }

    public static void nestedScroll(ViewParent viewParent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        viewParent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public static void nestedScrollAccepted(ViewParent viewParent, View child, View target, int axes) {
        viewParent.onNestedScrollAccepted(child, target, axes);
    }
}
