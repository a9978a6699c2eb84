// Stand-in for Adjust (install attribution): there is no tracker here; the lifecycle calls do nothing and never throw.
package com.adjust.sdk;

public final class Adjust {
    private Adjust() {
    }

    public static void onCreate(AdjustConfig config) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
