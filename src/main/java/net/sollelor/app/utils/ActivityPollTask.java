/*
 * Background task that checks a condition every 500 ms for up to one minute. If the condition
 * turns true, it brings the current top activity back to the front, then runs a callback on the
 * main thread. ThreadUtils runs doInBackground off the main thread and hands its Boolean result to
 * onSuccess.
 */
package net.sollelor.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.concurrent.TimeUnit;

public final class ActivityPollTask extends ThreadUtils.SimpleTask {
    public final kotlin.jvm.functions.Function0<Boolean> condition;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onReady;

    public ActivityPollTask(kotlin.jvm.functions.Function0<Boolean> condition, kotlin.jvm.functions.Function0<kotlin.Unit> onReady) {
        super();
        this.condition = condition;
        this.onReady = onReady;
    }

    @Override
    public final Object doInBackground() throws InterruptedException {
        // The deadline uses wall-clock time. The loop runs while less than 60000 ms have passed,
        // so the condition is checked roughly 120 times before FALSE is returned.
        long currentTimeMillis = System.currentTimeMillis();
        long millis = TimeUnit.MINUTES.toMillis(1L);
        while (System.currentTimeMillis() - currentTimeMillis < millis) {
            // condition is invoked on the background thread, so it must be callable off the main
            // thread.
            if ((boolean) condition.invoke()) {
                return Boolean.TRUE;
            }
            // An interrupt during the sleep leaves doInBackground with an InterruptedException
            // instead of a result.
            Thread.sleep(500L);
        }
        return Boolean.FALSE;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            // onReady is scheduled only when the condition turned true within the minute; a FALSE
            // result does nothing.
            if ((boolean) result) {
                // A failed relaunch is swallowed, so the delayed onReady below is still posted.
                try {
                    Activity currentActivity = ActivityUtils.getTopActivity();
                    Class<?> parentClass =
                            ActivityUtils.isActivityAlive(currentActivity)
                                    ? currentActivity.getClass()
                                    : null;
                    if (parentClass != null
                            && ActivityUtils.isActivityAlive(currentActivity)) {
                        // Starting the top activity's own class with CLEAR_TOP and SINGLE_TOP
                        // reuses the existing instance and brings it forward instead of stacking a
                        // new copy.
                        Intent intent = new Intent(currentActivity, parentClass);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        currentActivity.startActivity(intent);
                    }
                } catch (Exception ignored) {
                }

                // half a second for the screen to come to the front, without holding the main thread
                new Handler(Looper.getMainLooper()).postDelayed(onReady::invoke, 500L);
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown unchanged, without wrapping, even when it is a
            // checked exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
