/*
 * Builds and keeps the component name of the system job service for this app, taking the package
 * from the application context, not from the given one.
 */
package app.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.const__2;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final int DEFAULT_FLAGS;
    public final ComponentName componentName;

    static {
        DEFAULT_FLAGS = 0;
        const__2.try__4("SystemJobInfoConverter");
    }

    public SystemJobInfoConverter(Context context) {
        this.componentName = new ComponentName(context.getApplicationContext(), SystemJobService.class);
    }
}
