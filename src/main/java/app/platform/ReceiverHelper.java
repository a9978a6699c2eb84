/*
 * Static helpers that resolve a fixed subdirectory and create temp files. They also register a
 * non-exported receiver query, start a foreground service, clear a decode option and read an IMEI.
 */
package app.platform;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

/** Helpers for broadcast and service wiring, temp files and device info. */
public final class ReceiverHelper {

    public static Path resolveContainerSigs(Path directory) {
        return directory.resolve("container_sigs");
    }
    
    public static Path createContainerTempFile(Path directory, FileAttribute<?>[] attrs) throws IOException {
        // Works like the archive temp file helper but with the "droid-temp~" prefix and, from the
        // null suffix, a ".tmp" ending.
        return Files.createTempFile(directory, "droid-temp~", null, attrs);
    }

    public static Intent registerNotExportedReceiver(Context context, IntentFilter filter) {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // Intent matching filter, or null.
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }
    
    public static void startForegroundServiceCompat(Application application, Intent service) {
        // The started service must call startForeground soon after starting.
        application.startForegroundService(service);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        // Resets the config field so that a later decode can fill it in again.
        options.outConfig = null;
    }

    public static String getImeiSlot1(TelephonyManager telephony) {
        // Reads the IMEI for slot index 1, the second slot.
        return telephony.getImei(1);
    }
}
