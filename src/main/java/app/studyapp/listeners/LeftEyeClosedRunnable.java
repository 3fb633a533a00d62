package app.studyapp.listeners;

import com.live.fire.com.studyapp.StudyModeActivity;

public class LeftEyeClosedRunnable implements Runnable {
    public final StudyModeActivity.FaceTracker faceTracker;

    public LeftEyeClosedRunnable(StudyModeActivity.FaceTracker faceTracker) {
        this.faceTracker = faceTracker;
    }

    @Override
    public void run() {
        // Skips back by the same rule as a right-eye wink skips forward.
        RightEyeClosedRunnable.skip(faceTracker, "-=");
    }
}
