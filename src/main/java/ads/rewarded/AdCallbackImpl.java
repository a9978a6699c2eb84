/*
 * Reacts to ad lifecycle events for one activity. A failure to show or load, or the ad opening,
 * posts a task built from the activity to the UI thread, but only while that activity is still
 * alive. A ready ad runs the supplied action directly. Loaded, impression, clicked and completed
 * events are ignored.
 */
package ads.rewarded;

import androidx.appcompat.widget.c_2;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;

import adlistener.AdEventListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.sollelor.app.ui.BaseActivity;

public final class AdCallbackImpl implements AdEventListener {

    public final BaseActivity activity;
    public final Function0<Unit> callback;

    public AdCallbackImpl(BaseActivity activity, Function0<Unit> action) {
        this.activity = activity;
        callback = action;
    }

    @Override
    public void onAdFailed(String error) {
        com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
        // Checked before posting, so no task is queued for an activity that has already finished
        // or been destroyed.
        if (ActivityUtils.isActivityAlive(activity)) {
            ThreadUtils.runOnUiThread(new androidx.activity.FinishUnZipTask(activity, 5));
        }
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdOpened() {
        if (ActivityUtils.isActivityAlive(activity)) {
            ThreadUtils.runOnUiThread(new c_2(activity, 5));
        }
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdReady() {
        // Runs on the calling thread with no liveness check, unlike the failure and open handlers.
        callback.invoke();
    }

    @Override
    public void onAdLoadFailed() {
        if (ActivityUtils.isActivityAlive(activity)) {
            ThreadUtils.runOnUiThread(new androidx.activity.FinishUnZipTask(activity, 5));
        }
    }

    @Override
    public void onAdCompleted() {

    }
}
