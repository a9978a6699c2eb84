/*
 * Contract for an ad flow that reports readiness and can be finished or cancelled.
 */
package ads.rewarded;

public interface AdController {

    boolean isReady();
    void onFinish();

    void cancel();
}
