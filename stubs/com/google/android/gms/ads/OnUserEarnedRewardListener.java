// Stand-in for the AdMob SDK, which is not served here: told when the user earns the reward of a
// rewarded ad. As no ad ever loads, it is never called.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem rewardItem);
}
