package app.studyapp.listeners;

import static com.live.fire.com.studyapp.SettingsPrefActivity.setRewardedAdLoaded;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.live.fire.com.studyapp.SettingsPrefActivity;

/**
 * Only k() acts, by calling setRewardedAdLoaded(true). Every other ad callback, including
 * onRewarded and load failure, does nothing. The activity is not kept.
 */
public class SettingsRewardAdListener implements RewardedVideoAdListener {
    public SettingsRewardAdListener(SettingsPrefActivity activity) {
    }

    @Override
    public void k() {
        setRewardedAdLoaded(true);
    }

    @Override
    public void I() {

    }

    @Override
    public void O() {

    }

    @Override
    public void Q() {

    }

    @Override
    public void T() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void j() {

    }
}
