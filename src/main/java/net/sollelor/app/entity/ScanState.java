/*
 * Tracks scanning per type. Result counts live in a shared in-memory map under "type_name" keys.
 * Each type's state name and timestamp are written through MiscUtil under keys built from that
 * type.
 */
package net.sollelor.app.entity;

import java.util.LinkedHashMap;

import net.sollelor.app.utils.MiscUtil;

public final class ScanState {
    /**
     * The results map is static, so every caller, through this instance or any other, sees the
     * same entries.
     */
    public static final ScanState INSTANCE = new ScanState();

    public enum EScanState {
        NOT_SCANNED,
        SCAN_COMPLETED,
        SCAN_STARTED,
        SCAN_STOPPED
    }

    /* In-memory scan results, keyed by "type_name". */
    public static final LinkedHashMap scanResults = new LinkedHashMap();

    /**
     * Returns -1 when nothing was stored under type + "_" + name.
     */
    public final int getScanResult(String type, String name) {
        String key = type + "_" + name;
        if (scanResults.containsKey(key)) {
            return (Integer) scanResults.get(key);
        }
        return -1;
    }

    public final void setScanState(String type, EScanState state) {
        // NOT_SCANNED keeps the old timestamp. The stamp therefore records the last start, stop or
        // completion.
        if (state != EScanState.NOT_SCANNED) {
            MiscUtil.putLong("_" + type + "_scanstamp", System.currentTimeMillis());
        }
        MiscUtil.putString("_" + type + "_state", state.name());
    }

    public final void putScanResult(String type, String name, int count) {
        String key = type + "_" + name;
        // A second put for the same type and name overwrites the earlier count.
        scanResults.put(key, Integer.valueOf(count));
    }
}
