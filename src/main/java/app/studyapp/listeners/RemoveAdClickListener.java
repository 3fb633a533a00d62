/*
 * Preference click handler for the ad-removal item. When billingProcessor.c("remove_ad") returns
 * false, it calls billingProcessor.a with the fragment's activity and the same id. Otherwise it
 * shows a thank-you toast and checks adsPreference. It returns true on every path.
 */
package app.studyapp.listeners;

import static com.live.fire.com.studyapp.SettingsPrefActivity.adsPreference;
import static com.live.fire.com.studyapp.SettingsPrefActivity.billingProcessor;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.widget.Toast;

import com.live.fire.com.studyapp.SettingsPrefActivity;

public class RemoveAdClickListener implements OnPreferenceClickListener {
    public final SettingsPrefActivity.MainPreferenceFragment fragment;

    public RemoveAdClickListener(SettingsPrefActivity.MainPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (!billingProcessor.c("remove_ad"))
            billingProcessor.a(fragment.getActivity(), "remove_ad");
        else if (billingProcessor.c("remove_ad")) {
            Toast.makeText(preference.getContext(), "You Have Already Purchased Remove-Ad In App Purchase therefore No ads will be shown to you, Thankyou.", Toast.LENGTH_SHORT).show();
            // Whenever this branch runs, adsPreference ends up checked, even if it was cleared
            // before.
            adsPreference.setChecked(true);
        }
        return true;
    }
}
