package app.studyapp.listeners;

import com.live.fire.com.studyapp.StudyModeActivity;

public class StopDetectionRunnable implements Runnable {
    public final StudyModeActivity activity;

    public StopDetectionRunnable(StudyModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Detection has stopped, so the screen wake lock is let go a little later.
        activity.wakelockManager.scheduleWakeLockRelease();
    }
}
