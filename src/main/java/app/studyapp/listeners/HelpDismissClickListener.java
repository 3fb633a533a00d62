/*
 * Click listener that records the help prompt as dismissed. It writes the string "false" under key
 * "show" in the activity's private "helpPref" preferences.
 */
package app.studyapp.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.live.fire.com.studyapp.StudyModeActivity;

public class HelpDismissClickListener implements View.OnClickListener {

    public final StudyModeActivity activity;

    public HelpDismissClickListener(StudyModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final SharedPreferences.Editor editor = this.activity.getSharedPreferences("helpPref", Context.MODE_PRIVATE).edit();
        editor.putString("show", "false");
        // apply() commits to memory at once and writes to disk in the background, so onClick does
        // not wait for the write.
        editor.apply();
    }
}
