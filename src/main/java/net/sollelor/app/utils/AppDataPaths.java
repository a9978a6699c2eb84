/*
 * Holds one path: the external app data directory plus a suffix from try__2.native__3, computed
 * once when the class loads.
 */
package net.sollelor.app.utils;

import com.blankj.utilcode.util.PathUtils;

public final class AppDataPaths {
    public static final String appDataDir = PathUtils.getExternalAppDataPath()
            + com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
}
