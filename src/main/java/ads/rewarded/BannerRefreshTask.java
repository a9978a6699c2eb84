/*
 * Self-rescheduling runnable that keeps a GlobalBigBannerAd reloading while its activity is alive
 * and both auto-refresh and refreshing are on.
 */
package ads.rewarded;

import com.blankj.utilcode.util.ActivityUtils;

import net.sollelor.app.ad.GlobalBigBannerAd;

public final class BannerRefreshTask implements Runnable {

    public final GlobalBigBannerAd ad;

    public BannerRefreshTask(GlobalBigBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        if (ActivityUtils.isActivityAlive(ad.activity) && ad.autoRefresh && ad.refreshing) {
            if (ActivityUtils.isActivityAlive(ad.activity) && !ad.loadingAd) {
                final long currentTime = System.currentTimeMillis();
                final long lastFailedTime = ad.lastFailedTime;
                // Loads unless a failure falls within the interval; with 30 seconds, a failure 10
                // seconds ago skips this load, and a lastFailedTime of zero or less always allows
                // it.
                if (lastFailedTime <= 0 || (currentTime - lastFailedTime) >= (ad.refreshIntervalSeconds * 1000)) {
                    ad.loadAd(null);
                }
            }
            // Rescheduled even when the load is skipped; once any outer guard turns false, the
            // chain stops.
            ad.handler.postDelayed(this, ad.refreshIntervalSeconds * 1000);
        }
    }
}
