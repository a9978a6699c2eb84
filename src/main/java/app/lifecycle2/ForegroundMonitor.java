/*
 * Tracks a foreground flag from activity lifecycle callbacks and reacts when it changes. Activity
 * start and stop events feed setAppForeground, which notifies each visible tracked web view and,
 * when a listener is set, starts or stops the ScanScheduler. The stop handler decides the flag
 * from the process importance and from the focus of pending tracked views. Shared state lives in
 * the ViewTrackerRegistry lists and in ScanScheduler's static handler.
 */
package app.lifecycle2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.Collections;
import java.util.Iterator;

import bridge.WebViewBridge;

import scanning.ScanScheduler;

import tracking.TrackedView;

public final class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    @SuppressLint({"StaticFieldLeak"})
    public static final ForegroundMonitor INSTANCE = new ForegroundMonitor();
    public ForegroundListener listener;
    public boolean foreground;
    public boolean registered;

    /**
     * Does nothing when the value is unchanged, so repeated lifecycle events send no duplicate
     * notifications. The flag still updates while unregistered, but views and the scanner are
     * touched only once registered is true.
     */
    public final void setAppForeground(boolean z) {
        if (this.foreground != z) {
            this.foreground = z;
            if (this.registered) {
                notifyViews();
                if (this.listener != null) {
                    // False calls ScanScheduler.start(); true removes the pending scan runnable
                    // and nulls the handler, so a later start can set it up again.
                    if (!z) {
                        ScanScheduler.INSTANCE.getClass();
                        ScanScheduler.start();
                    } else {
                        ScanScheduler.INSTANCE.getClass();
                        Handler handler = ScanScheduler.handler;
                        if (handler != null) {
                            handler.removeCallbacks(ScanScheduler.scanRunnable);
                            ScanScheduler.handler = null;
                        }
                    }
                }
            }
        }
    }

    /**
     * The state string is the inverse of the field: foreground false sends "foregrounded", true
     * sends "backgrounded". Views whose web view reference has been cleared are skipped.
     */
    public final void notifyViews() {
        boolean z = !this.foreground;
        Iterator it = Collections.unmodifiableCollection(ViewTrackerRegistry.INSTANCE.visibleViews).iterator();
        while (it.hasNext()) {
            TrackedView trackedView = (TrackedView) it.next();
            WebViewBridge webViewBridge = trackedView.bridge;
            if (webViewBridge.webViewReference.get() != null) {
                String str = z ? "foregrounded" : "backgrounded";
                com.bumptech.glide.manager.ImageLoader.do__5(webViewBridge.getWebView(), "setState", str);
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Any activity start passes false, which goes through the change path above.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        setAppForeground(false);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Importance 100 is IMPORTANCE_FOREGROUND, so z starts true only when the process is not
        // in the foreground.
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        boolean z = runningAppProcessInfo.importance != 100;
        Iterator it = Collections.unmodifiableCollection(ViewTrackerRegistry.INSTANCE.pendingViews).iterator();
        boolean z2 = true;
        while (it.hasNext()) {
            TrackedView trackedView = (TrackedView) it.next();
            // Only views that have started and not finished count. If any such view still has
            // window focus, z is forced to false.
            if (trackedView.started && !trackedView.finished) {
                View view = trackedView.viewReference.get();
                if (view != null && view.hasWindowFocus()) {
                    z2 = false;
                }
            }
        }
        if (!z2) {
            z = false;
        }
        setAppForeground(z);
    }

    public interface ForegroundListener {
    }
}
