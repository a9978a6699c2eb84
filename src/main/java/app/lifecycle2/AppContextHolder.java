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
}
