/*
 * Click listener whose onClick is empty. The StudyModeActivity given to the constructor is not
 * kept.
 */
package app.studyapp.listeners;

import android.view.View;

import com.live.fire.com.studyapp.StudyModeActivity;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(StudyModeActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
