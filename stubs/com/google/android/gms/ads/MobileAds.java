// Stand-in for the Mobile Ads SDK entry point. Ads are a service: nothing is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    /** Initialises the SDK. */
    public static void a(Context context, String appId, Object settings) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
