/*
 * Builds the settings screen and keeps its billing processor, rewarded ad and key preferences in
 * static fields, so separate listener classes can reach them. onCreate creates the billing
 * processor and the rewarded ad, attaches the ad listener before the first load, then puts the
 * preference fragment in the content area. The fragment fills the static preference fields and
 * wires a listener to each entry.
 */
package com.live.fire.com.studyapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import app.studyapp.listeners.LeftWinkClickListener;
import app.studyapp.listeners.PauseTimeChangeListener;
import app.studyapp.listeners.PreferenceActionClickListener;
import app.studyapp.listeners.RemoveAdClickListener;
import app.studyapp.listeners.RightWinkClickListener;
import app.studyapp.listeners.SettingsRewardAdListener;
import app.studyapp.listeners.SkipTimePreferenceClickListener;

/**
 * The settings screen. What it stores in the default shared preferences is read by the study
 * screen.
 */
public class SettingsPrefActivity extends PreferenceActivity {
    public static final String REWARDED_AD_UNIT = "ca-app-pub-0000000000000000/0000000000";

    public static BillingProcessor billingProcessor;
    public static RewardedVideoAd rewardedVideoAd;
    public static CheckBoxPreference rightEyePreference, leftEyePreference, adsPreference;
    public static Preference skipTimePreference, warningTextPreference;
    /**
     * Starts false until setRewardedAdLoaded changes it.
     */
    public static boolean rewardedAdLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingProcessor = new BillingProcessor(this);
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before loadRewardedAd, so the result of the first load reaches it.
        rewardedVideoAd.setRewardedVideoAdListener(new SettingsRewardAdListener(this));
        loadRewardedAd();
        getFragmentManager().beginTransaction().replace(android.R.id.content, new MainPreferenceFragment()).commit();
    }

    /** Asks for the next rewarded ad. */
    public static void loadRewardedAd() {
        // Needs onCreate to have set rewardedVideoAd first; called before that, it throws
        // NullPointerException.
        rewardedVideoAd.loadAd(REWARDED_AD_UNIT, new AdRequest.Builder().a());
    }

    /** Sets and returns whether a rewarded ad has loaded. */
    public static boolean setRewardedAdLoaded(boolean loaded) {
        rewardedAdLoaded = loaded;
        return rewardedAdLoaded;
    }

    public static void sendFeedbackEmail(Activity activity) {
        // ACTION_SENDTO with a mailto: URI built from the feedback_email string offers only apps
        // that handle mailto links. The subject is set to Feedback.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        activity.startActivity(intent);
    }

    public static class MainPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Every key looked up below must be defined in R.xml.preferences. findPreference
            // returns null for a missing key, and the next call on that result throws.
            addPreferencesFromResource(R.xml.preferences);

            rightEyePreference = (CheckBoxPreference) findPreference("rightEye");
            leftEyePreference = (CheckBoxPreference) findPreference("leftEye");
            adsPreference = (CheckBoxPreference) findPreference("adsKey");
            skipTimePreference = findPreference("skipTime");
            warningTextPreference = findPreference("warningText");
            // Skip time is enabled when either wink option is checked and disabled when both are
            // unchecked. This matches the skip helper, which reads skipTime only for winks.
            skipTimePreference.setEnabled(rightEyePreference.isChecked() || leftEyePreference.isChecked());

            // Each listener is handed the fragment. All five static preference fields are set
            // before any listener is attached, so listeners can rely on them.
            rightEyePreference.setOnPreferenceClickListener(new RightWinkClickListener(this));
            leftEyePreference.setOnPreferenceClickListener(new LeftWinkClickListener(this));
            skipTimePreference.setOnPreferenceClickListener(new SkipTimePreferenceClickListener(this));
            findPreference("pauseTime").setOnPreferenceChangeListener(new PauseTimeChangeListener(this));
            findPreference("removeAd").setOnPreferenceClickListener(new RemoveAdClickListener(this));
            findPreference("feedback").setOnPreferenceClickListener(new PreferenceActionClickListener(this));
        }
    }
}
