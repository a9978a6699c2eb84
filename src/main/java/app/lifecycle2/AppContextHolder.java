package app.lifecycle2;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Process-wide holder for the app context; null until assigned.
 */
public final class AppContextHolder {

    @SuppressLint({"StaticFieldLeak"})
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public Context appContext;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /** Set once from the application's onCreate. */
    public static void init(Context context) {
        INSTANCE.appContext = context.getApplicationContext();
    }

    /** The context is set by {@link #init(Context)}; nothing more to do here. */
    public void init() {
    }

    public Context getContext() {
        return appContext;
    }
}
