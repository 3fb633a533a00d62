/*
 * Validates a newly entered pause time before the preference saves it, and shows the accepted
 * value in the preference summary. Rejected input gets a toast and a false return, so the stored
 * value stays as it was. A parse failure is caught and rejected the same way, but without a toast.
 */
package app.studyapp.listeners;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.widget.Toast;

import com.live.fire.com.studyapp.SettingsPrefActivity.MainPreferenceFragment;

public class PauseTimeChangeListener implements OnPreferenceChangeListener {
    public PauseTimeChangeListener(MainPreferenceFragment fragment) {
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        try {
            // Rejects null, an empty value, "." and anything ending in '.', such as "3.". Returning
            // false keeps the old value.
            if (newValue == null || String.valueOf(newValue).isEmpty() || newValue.equals(".") || String.valueOf(newValue).charAt(String.valueOf(newValue).length() - 1) == '.') {
                Toast.makeText(preference.getContext(), "Invalid Pause Time Given\nNo Changes Made", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                // The threshold is 4.0 seconds. For example, "2.5" gives the normal summary
                // "Current = 2.5 sec", while "6" or "4" gives the warning summary.
                if (!newValue.equals("."))
                    if (Double.parseDouble(String.valueOf(newValue)) < 4.0)
                        preference.setSummary("Specify Pause Time (In Seconds) After Which Video Stops When User Is Not Watching \nCurrent = " + newValue + " sec");
                    else
                        preference.setSummary("Warning: Current = " + newValue + " sec Which is Too High To Notice Pauses");
                else
                    Toast.makeText(preference.getContext(), "Invalid Pause Time Given\nNo Changes Made", Toast.LENGTH_SHORT).show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
