/*
 * Sets a shared flag when the user earns a reward and hands that same object back from do__5.
 * rewardFlag must be a Ref.BooleanRef, or the cast throws.
 */
package ads.rewarded

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref
import net.sollelor.app.ui.widget.TagGroup

class RewardedAdListener(private val rewardFlag: Any) : OnUserEarnedRewardListener,
    TagGroup.TagListener, w3.new__2 {
    override fun onUserEarnedReward(item: RewardItem) {
        (rewardFlag as Ref.BooleanRef).element = true
    }

    override fun do__5(container: w3.while__2?): Any? {
        return rewardFlag
    }
}
