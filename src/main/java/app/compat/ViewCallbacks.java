/*
 * Declares release, stop and view-detached callbacks for an implementer.
 */
package app.compat;

import android.view.View;

public interface ViewCallbacks {
    void onRelease();
    void onStop();

    void onViewDetached(View view);
}
