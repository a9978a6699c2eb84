package app.platform;

import android.view.View;

/** Helpers for view lookup operations. */
public final class ViewLookupHelper {

    public static View findRequiredView(int id, View root) {
        // This never returns null; it throws IllegalArgumentException when no view has the id.
        return root.requireViewById(id);
    }
}
