/*
 * Runnable for the study activity that acquires the screen wake lock through its wakelock manager
 * and keeps no other state.
 */
package app.studyapp.listeners;

import com.live.fire.com.studyapp.StudyModeActivity;

public class RefreshDetectionRunnable implements Runnable {
    public final StudyModeActivity activity;

    public RefreshDetectionRunnable(StudyModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Keeps the screen on while detection runs.
        activity.wakelockManager.acquireWakeLock();
    }
}
