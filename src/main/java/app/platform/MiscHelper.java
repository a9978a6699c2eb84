/*
 * Static helpers that resolve fixed subdirectory names, read the MEID for slot index 1 and set a
 * view's forward keyboard navigation cluster.
 */
package app.platform;

import android.telephony.TelephonyManager;
import android.view.View;

import java.nio.file.Path;

/** Miscellaneous platform helpers. */
public final class MiscHelper {

    public static Path resolveFilterDefinitions(Path directory) {
        return directory.resolve("filter_definitions");
    }

    public static Path resolveProfileTemplates(Path directory) {
        return directory.resolve("profile_templates");
    }

    public static String getMeidSlot1(TelephonyManager telephony) {
        // Slot indices start at zero, so 1 is the second slot.
        return telephony.getMeid(1);
    }

    public static void setNextClusterForwardId(int id, View view) {
        view.setNextClusterForwardId(id);
    }
}
