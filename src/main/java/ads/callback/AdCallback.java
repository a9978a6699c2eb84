package ads.callback;

/**
 * The app's ad event listener: every event the ad layer reports, each a no-op unless a listener overrides it.
 */
public interface AdCallback {
    default void onAdLoaded() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdDismissed() {
    }

    default void onAdOpened() {
    }

    default void onAdImpression() {
    }

    default void onAdShowed() {
    }

    default void onAdShown() {
    }

    default void onAdStarted() {
    }

    default void onAdFinished() {
    }

    default void onAdSkipped() {
    }

    default void onAdRewarded() {
    }

    default void onAdCompleted() {
    }

    default void onAdFailedToShow() {
    }

    default void onAdShowFailed() {
    }

    default void onAdFailed(String error) {
    }

    default void onAdFailedToLoad(String error) {
    }

    default void onAdLoadFailed(String error) {
    }

    default void onAdError(String error) {
    }
}
