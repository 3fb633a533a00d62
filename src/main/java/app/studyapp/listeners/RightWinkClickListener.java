/*
 * Preference click handler for the right-eye wink toggle, working on static preferences shared
 * through SettingsPrefActivity. When the left-eye box is checked and
 * billingProcessor.c("remove_ad") returns false, it calls rewardedVideoAd.w() followed by
 * loadRewardedAd(). It then recomputes the dependent items from both boxes. The fragment argument
 * is not stored.
 */
package app.studyapp.listeners;

import static com.live.fire.com.studyapp.SettingsPrefActivity.billingProcessor;
import static com.live.fire.com.studyapp.SettingsPrefActivity.leftEyePreference;
import static com.live.fire.com.studyapp.SettingsPrefActivity.loadRewardedAd;
import static com.live.fire.com.studyapp.SettingsPrefActivity.rewardedVideoAd;
import static com.live.fire.com.studyapp.SettingsPrefActivity.rightEyePreference;
import static com.live.fire.com.studyapp.SettingsPrefActivity.skipTimePreference;
import static com.live.fire.com.studyapp.SettingsPrefActivity.warningTextPreference;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

import com.live.fire.com.studyapp.SettingsPrefActivity.MainPreferenceFragment;

public class RightWinkClickListener implements OnPreferenceClickListener {
    public RightWinkClickListener(MainPreferenceFragment fragment) {
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (leftEyePreference.isChecked()) {
            if (!billingProcessor.c("remove_ad")) {
                if (!billingProcessor.c("remove_ad")) {
                    rewardedVideoAd.w();
                    loadRewardedAd();
                }
            }
        }

        // The warning is enabled and filled in only when both boxes are checked. Any other
        // combination disables it and sets its summary to an empty string.
        if (rightEyePreference.isChecked() && leftEyePreference.isChecked()) {
            warningTextPreference.setEnabled(true);
            warningTextPreference.setSummary("Enabling Both Left And Right Eye Wink Detection Can Sometimes Confuse The Application");
        } else {
            warningTextPreference.setEnabled(false);
            warningTextPreference.setSummary("");
        }

        // Skip time stays enabled while at least one eye is checked. For example, right on and
        // left off keeps it enabled, while both off disables it.
        if (!rightEyePreference.isChecked() && !leftEyePreference.isChecked()) {
            skipTimePreference.setEnabled(false);
        } else {
            skipTimePreference.setEnabled(true);
        }
        return true;
    }
}
