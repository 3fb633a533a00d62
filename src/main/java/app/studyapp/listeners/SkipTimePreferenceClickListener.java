/*
 * Preference click handler that opens a dialog for choosing the wink skip time. It reads the saved
 * "skipTime" string from the default shared preferences and passes it as an Integer to the number
 * picker builder. It then builds an AlertDialog holding the picker, attaching a
 * SkipTimeDialogListener next to the OK label. That listener writes the picked value back under
 * the same key.
 */
package app.studyapp.listeners;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import com.live.fire.com.studyapp.SettingsPrefActivity.MainPreferenceFragment;

public class SkipTimePreferenceClickListener implements OnPreferenceClickListener {
    public final MainPreferenceFragment fragment;

    public SkipTimePreferenceClickListener(MainPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());

        // The preference is stored as a string, so Integer.valueOf converts it. With nothing
        // saved, "5" gives 5, but a saved non-integer string would throw NumberFormatException
        // here.
        final MaterialNumberPicker numberPicker = new MaterialNumberPicker.Builder(this.fragment.getActivity())
                .d(1)
                .c(10)
                .b(Integer.valueOf(preferences.getString("skipTime", "5"))) // by default, the initalised value is 5
                .a(Color.WHITE)
                .e(Color.TRANSPARENT)
                .f(Color.BLACK)
                .a(20.0F)
                .a(false)
                .b(false)
                .a();

        // create pick number dialog
        AlertDialog.Builder skipTimeDialog = new AlertDialog.Builder(fragment.getActivity())
                .b("Choose Skip Time")
                .a("Specify how many seconds the video should be skipped on detection of eye wink")
                .b(numberPicker)
                .a(fragment.getString(android.R.string.cancel), null)
                .b(fragment.getString(android.R.string.ok), new SkipTimeDialogListener(this, preferences, numberPicker));
        skipTimeDialog.c(); // show the dialog
        return true;
    }
}
