/*
 * Runs one-time SDK setup and then reports it as a session event. run reads the shared
 * Tracing.flags. Only while that flag is false does it fetch the application context from the
 * outer component, set the flag, and build the ad state. In that same pass it also registers the
 * foreground monitor and fills the static display and context holders. It then builds a JSON event
 * recording that the SDK is enabled and whether setup succeeded, and hands that event to the
 * tracker.
 */
package app.init;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import app.ads.AdState;
import app.display.DisplayInfo;
import app.flags.FlagHolder;
import app.lifecycle2.AdTracker;
import app.lifecycle2.AppContextHolder;
import app.lifecycle2.ForegroundMonitor;
import app.trace.Tracing;

import com.google.gson.JsonObject;
import com.vungle.warren.g0_2;
import com.vungle.warren.model.import__2;
import com.vungle.warren.session.SessionAttribute;
import com.vungle.warren.session.SessionEvent;
import com.vungle.warren.utility.try__2;

public final class SdkInitializer implements Runnable {
    public final SdkComponent outer;

    public SdkInitializer(SdkComponent sdkComponent) {
        this.outer = sdkComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FlagHolder flags = Tracing.flags;
        // Setup and the event are both skipped once the flag is true, so only a run that finds it
        // false does any work.
        if (!flags.enabled) {
            Context applicationContext = this.outer.contextProvider.get().getApplicationContext();
            try__2.requireNonNull(applicationContext, "Application Context cannot be null");
            if (!flags.enabled) {
                // The flag is set before any setup step, so if a later step throws, the flag stays
                // true. The setup is then never retried, and that run sends no event.
                flags.enabled = true;
                AdTracker instance = AdTracker.getInstance();
                // Both dependencies must be present before the state object is built.
                instance.timeUtils.getClass();
                try__2 utility = new try__2();
                // A no-argument Handler binds to the calling thread's Looper, so run must execute
                // on a thread that has one, or Android throws.
                Handler handler = new Handler();
                instance.listenerFactory.getClass();
                instance.callback = new AdState(handler, applicationContext, utility, instance);
                final ForegroundMonitor foregroundMonitor = ForegroundMonitor.INSTANCE;
                // Only an Application accepts activity lifecycle callbacks; for any other context
                // type the monitor is simply not registered.
                if (applicationContext instanceof Application) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(foregroundMonitor);
                }
                WindowManager previousWindowManager = DisplayInfo.windowManager;
                // Density and window manager are stored in static DisplayInfo fields, where they
                // stay set for the rest of the process.
                DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density;
                DisplayInfo.windowManager = (WindowManager) applicationContext.getSystemService("window");
                AppContextHolder.INSTANCE.appContext = applicationContext.getApplicationContext();
            }
            g0_2 tracker = g0_2.if__4();
            JsonObject data = new JsonObject();
            SessionEvent sessionEvent = SessionEvent.OM_SDK;
            data.addProperty("event", sessionEvent.toString());
            data.addProperty(SessionAttribute.ENABLED.toString(), Boolean.TRUE);
            // The flag was set to true before setup, so this value is true whenever control
            // reaches this line.
            data.addProperty(SessionAttribute.SUCCESS.toString(), Boolean.valueOf(flags.enabled));
            tracker.new__4(new import__2(sessionEvent, data));
        }
    }
}
