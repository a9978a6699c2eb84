/*
 * Decides once, when constructed, whether data collection is enabled for one application id, and
 * keeps that answer beside the supplied settings. The answer comes from a per-application
 * preferences file if it holds the key, otherwise from the app's manifest metadata, and otherwise
 * defaults to true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.core.AppGlobals;
import app.settings.DataCollectionSettings;

public final class DataCollectionFlag {
    private static final String DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";
    public final boolean dataCollectionEnabled;
    public final DataCollectionSettings options;

    public DataCollectionFlag(Context context, String applicationId, DataCollectionSettings dataCollectionOptions) {
        // Read for its side effect only; the value is not used.
        Object lock = AppGlobals.lock;
        Context applicationContext = AppGlobals.contextProvider.getContext(context);
        // The file name ends with applicationId, so each application id has its own preferences;
        // mode 0 keeps the file private to the app.
        SharedPreferences preferences = applicationContext.getSharedPreferences("com.google.firebase.common.prefs:" + applicationId, 0);
        this.options = dataCollectionOptions;
        this.dataCollectionEnabled = isEnabled(preferences, applicationContext);
    }

    private static boolean isEnabled(SharedPreferences sharedPreferences, Context context) {
        // Checking contains first lets a stored value win over the manifest; an absent key falls
        // through instead of returning getBoolean's default.
        if (sharedPreferences.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
            return sharedPreferences.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, true);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Requests the package's metadata bundle so the same key can be read from the
                // manifest.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Fall back to the default below.
        }
        // Reached when there is no package manager, no metadata, no key, or the package name is
        // not found.
        return true;
    }
}
