// Stand-in for the install-referrer and ad-revenue reporting helper: no referrer service or ad network here, so both calls do nothing.
package net.sollelor.app;

import android.content.Context;

public final class RffrHelper {
    private RffrHelper() {
    }

    public static void init(Context context, int versionCode) {
    }

    public static void handle(String adUnitId, Object ad) {
    }
}
