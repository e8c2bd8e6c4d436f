// Stand-in for the AdMob SDK (not served here): the reward of a rewarded ad (no ad is served, so none is made).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
