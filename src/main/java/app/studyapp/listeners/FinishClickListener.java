/*
 * Click listener that closes the StudyModeActivity it was given by calling finish() on it,
 * whichever view was clicked.
 */
package app.studyapp.listeners;

import android.view.View;

import com.live.fire.com.studyapp.StudyModeActivity;

public class FinishClickListener implements View.OnClickListener {
    public final StudyModeActivity activity;

    public FinishClickListener(StudyModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
