/*
 * Holds one lazily created shared tracker that keeps a view finder, a time helper, a volume
 * starting at zero, an ad state and a view tracker registry.
 */
package app.lifecycle2;

import adsession.AdListener2;
import adsession.AdState;

import com.vungle.warren.utility.try__2;

import vault.ViewFinder;

public final class AdTracker implements AdListener2, ForegroundMonitor.ForegroundListener {
    public static AdTracker INSTANCE;
    public final ViewFinder loader;
    public final try__2 timeUtils;
    public float volume = 0.0f;
    public AdState callback;
    public ViewTrackerRegistry state;

    public AdTracker(ViewFinder loader, try__2 timeUtils) {
        this.loader = loader;
        this.timeUtils = timeUtils;
    }

    /**
     * The first call builds the instance with a fresh ViewFinder and try__2; later calls return
     * that same object.
     */
    public static AdTracker getInstance() {
        if (INSTANCE == null) {
            try__2 timeUtils = new try__2();
            ViewFinder loader = new ViewFinder();
            INSTANCE = new AdTracker(loader, timeUtils);
        }
        return INSTANCE;
    }
}
