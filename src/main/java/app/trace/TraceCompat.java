/*
 * Reports whether app-level tracing is on. It uses Trace.isEnabled where available, and otherwise
 * Trace.isTagEnabled found by reflection, with the tag and method cached in static fields.
 */
package app.trace;

import android.annotation.SuppressLint;
import android.os.Trace;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TraceCompat {
    public static long traceTag;
    public static Method isTagEnabledMethod;

    @SuppressLint({"NewApi"})
    public static boolean isTraceEnabled() {
        try {
            if(TraceCompat.isTagEnabledMethod == null) {
                // Throws NoSuchMethodError on platforms without Trace.isEnabled, which moves on to
                // reflection. Once the method is cached, this branch is skipped.
                return Trace.isEnabled();
            }
        }
        catch(NoSuchMethodError | NoClassDefFoundError ignored) {
        }

        // Fall back to Trace.isTagEnabled looked up via reflection.
        boolean enabled = false;
        try {
            if(TraceCompat.isTagEnabledMethod == null) {
                TraceCompat.traceTag = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                TraceCompat.isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }

            // Any reflection failure other than InvocationTargetException leaves enabled false.
            enabled = (Boolean)TraceCompat.isTagEnabledMethod.invoke(null, TraceCompat.traceTag);
        }
        catch(Exception exception) {
            // An exception thrown by isTagEnabled itself is unwrapped. A RuntimeException is
            // rethrown as is, and anything else is wrapped in a new RuntimeException.
            if(exception instanceof InvocationTargetException) {
                Throwable cause = exception.getCause();
                if(cause instanceof RuntimeException) {
                    throw (RuntimeException)cause;
                }

                throw new RuntimeException(cause);
            }
        }

        return enabled;
    }
}
