/*
 * Sets a view's click listener through a ClickDispatcher2 wrapper, built from the given listener
 * and the value 12, rather than setting the listener directly.
 */
package net.sollelor.app.utils;

import android.view.View;

import app.click.ClickDispatcher2;

public final class ViewClickUtil {
    public static final void setSafeClickListener(View view,
            View.OnClickListener listener) {
        com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
        com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
        view.setOnClickListener(new ClickDispatcher2(listener, 12));
    }
}
