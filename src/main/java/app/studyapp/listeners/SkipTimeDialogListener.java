/*
 * Dialog button listener that saves the number picker's current value under "skipTime" in the
 * given SharedPreferences.
 */
package app.studyapp.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

public class SkipTimeDialogListener implements DialogInterface.OnClickListener {
    public final SharedPreferences preferences;
    public final MaterialNumberPicker picker;

    public SkipTimeDialogListener(SkipTimePreferenceClickListener listener, SharedPreferences preferences, MaterialNumberPicker picker) {
        this.preferences = preferences;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value is saved as a string, which matches the getString read, with default "5", used
        // when the picker is built.
        preferences.edit().putString("skipTime", String.valueOf(picker.getValue())).apply();
    }
}
