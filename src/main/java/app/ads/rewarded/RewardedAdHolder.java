/*
 * Holds a rewarded ad with its reward listener and passes a full-screen content callback to the ad
 * only while one is held. Release clears the ad reference, so later callback calls skip the ad.
 */
package app.ads.rewarded;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.vungle.warren.utility.try__2;

import listener.AdDismissListener;

import ads.rewarded.RewardedContentCallback;

public final class RewardedAdHolder implements AdDismissListener
{
	public OnUserEarnedRewardListener rewardListener;
	public RewardedAd rewardedAd;
	
	public final void setFullScreenCallback(RewardedContentCallback fullScreenContentCallback)
	{
		try__2.native__3(new byte[] {-41, -118, -35, -109, -30, -100, -61, -102, -44, -111, -14, -112, -33, -117, -44, -111, -59, -68, -48, -109, -35, -99, -48, -100, -38}, new byte[] {-79, -1});
		// When no ad is held, the callback is dropped, not kept for a later ad.
		if (rewardedAd != null) rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
	}
	
	@Override public final void release() {rewardedAd = null;}
}
