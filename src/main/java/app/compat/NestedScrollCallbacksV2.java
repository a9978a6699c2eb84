package app.compat;

import android.view.View;

public interface NestedScrollCallbacksV2 extends NestedScrollCallbacks {
    /**
     * Adds a pre-scroll callback taking five ints plus an output array.
     */
    void onNestedPreScrollWithConsumed(View view, int i, int i2, int i3, int i4, int i5, int[] iArr);
}
