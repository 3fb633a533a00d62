/*
 * Preference click handler that calls SettingsPrefActivity.sendFeedbackEmail with the fragment's
 * activity, and returns true to mark the click as handled.
 */
package app.studyapp.listeners;

import static com.live.fire.com.studyapp.SettingsPrefActivity.sendFeedbackEmail;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

import com.live.fire.com.studyapp.SettingsPrefActivity.MainPreferenceFragment;

public class PreferenceActionClickListener implements OnPreferenceClickListener {
    public final MainPreferenceFragment fragment;

    public PreferenceActionClickListener(MainPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The activity is looked up at click time rather than stored, so it follows the fragment's
        // current host.
        sendFeedbackEmail(fragment.getActivity());
        return true;
    }
}
