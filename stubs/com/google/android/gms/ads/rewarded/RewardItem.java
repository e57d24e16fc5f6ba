// Stand-in for the AdMob SDK, which is not served here: the reward of a rewarded ad. It carries
// nothing.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
