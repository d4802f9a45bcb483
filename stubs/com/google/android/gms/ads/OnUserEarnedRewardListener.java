// Stand-in for the Google Mobile Ads SDK reward listener (com.google.android.gms.ads.OnUserEarnedRewardListener).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Told when the user has watched a rewarded ad through. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
