/*
 * Adds a pre-scroll callback with consumed and unconsumed distances and a consumed array.
 */
package app.compat;

import android.view.View;

public interface NestedScrollCallbacksV2 extends NestedScrollCallbacks {
    void onNestedPreScrollWithConsumed(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
