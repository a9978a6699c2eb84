/*
 * Passes banner ad events to an optional listener while keeping the shared GlobalBannerAd's
 * loading flag in step: failure, load and close each clear it before the listener hears of it. On
 * load it first fills the container's ad view and attaches the native ad, under the ad's lock, so
 * the listener finds the view already bound. Impression, click and completion events are taken and
 * not passed on.
 */
package ads.rewarded;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.callback.AdCallback;
import ads.nativead.NativeAdContainer;
import net.sollelor.app.ad.GlobalBannerAd;

public final class BannerLoadCallback implements AdCallback {

    public final GlobalBannerAd ad;

    public final AdCallback listener;

    public BannerLoadCallback(GlobalBannerAd banner, AdCallback listener) {
        ad = banner;
        this.listener = listener;
    }

    @Override
    public void onAdFailed(String error) {
        com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
        ad.loading = false;
        if (listener != null) {
            listener.onAdFailed(error);
        }
    }

    @Override
    public void onAdLoaded() {
        ad.loading = false;

        // Locks the same object whose bannerAd is read, and populateAdView runs before
        // setNativeAd.
        synchronized (ad) {
            NativeAdContainer container = ad.bannerAd;
            if (container != null) {
                try {
                    if (container.nativeAd != null) {
                        container.populateAdView();
                        // nativeAd is read again after populateAdView and checked before use.
                        NativeAd nativeAd = container.nativeAd;
                        if (nativeAd != null) {
                            NativeAdView adView = container.adView;
                            if (adView != null) {
                                adView.setNativeAd(nativeAd);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        // The listener is told of the load even when there is no container or binding threw.
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdClosed() {
        ad.loading = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdCompleted() {

    }

}
