package app.studyapp.listeners;

import static com.live.fire.com.studyapp.StudyModeActivity.isTouchPrevention;

import android.view.MotionEvent;
import android.view.View;

import com.live.fire.com.studyapp.StudyModeActivity;

public class StudyTouchListener implements View.OnTouchListener {
    public final StudyModeActivity activity;

    public StudyTouchListener(StudyModeActivity activity) {
        this.activity = activity;
    }

    /**
     * detects whether or not the touch event is prevented
     *
     * @param v     the view that the touch event has been dispatched to.
     * @param event the MotionEvent object containing full information about
     *              the event.
     * @return True if the event is prevented and should not be dispatched and false if the touch event is not prevented.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Read on every touch, so a change to touch prevention applies from the next event without
        // registering again.
        return isTouchPrevention(activity);
    }
}
