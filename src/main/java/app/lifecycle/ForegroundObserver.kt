/*
 * Mirrors lifecycle start and stop into the shared ForegroundState, so it reads foreground between
 * ON_START and ON_STOP.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ForegroundObserver(val state: ForegroundState) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Any other event, such as ON_PAUSE or ON_RESUME, leaves the flag unchanged.
        if (event == Lifecycle.Event.ON_START) {
            state.isForeground = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            state.isForeground = false
        }
    }
}
