// Stand-in for Google Mobile Ads' LoadAdError: the error every stand-in load reports (there is never an ad).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The answer to every load: no ad to show. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
