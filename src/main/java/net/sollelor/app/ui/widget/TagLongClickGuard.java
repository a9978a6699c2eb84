/*
 * Long-click listener that consumes the long click for every mode except 2, which it lets pass to
 * other handling.
 */
package net.sollelor.app.ui.widget;

import android.view.View;

public final class TagLongClickGuard implements View.OnLongClickListener {
    public final int mode;

    public TagLongClickGuard(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View view) {
        return mode != 2;
    }
}
