/*
 * Holds a BaseActivity fixed at construction, plus a RewardedAdHolder callback that stays null
 * until a caller assigns it.
 */
package ads.rewarded;

import app.ads.rewarded.RewardedAdHolder;
import net.sollelor.app.ui.BaseActivity;

public final class ActivityHolder {

    public final BaseActivity activity;
    public RewardedAdHolder callback;
    public ActivityHolder(BaseActivity activity) {
        com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
        this.activity = activity;
    }
}
