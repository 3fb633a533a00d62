// Stand-in for the Mobile Ads SDK's rewarded video listener.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    /** The ad has loaded. */
    void k();

    void I();

    void O();

    void Q();

    void T();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void j();
}
