// Stand-in for Google Mobile Ads' AdListener: the native-ad load events; the stand-in AdLoader only ever sends onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
