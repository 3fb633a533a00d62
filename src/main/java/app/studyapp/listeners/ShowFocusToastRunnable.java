/*
 * Runnable, driven by the face tracker, that tells the user to look at the screen. It shows a long
 * toast and clears the activity's pause flag only when no earlier toast from the activity is
 * visible. In every case it resets the pause frame count to 0.
 */
package app.studyapp.listeners;

import static com.live.fire.com.studyapp.StudyModeActivity.setPauseActive;
import static com.live.fire.com.studyapp.StudyModeActivity.setPauseFrames;

import android.widget.Toast;

import com.live.fire.com.studyapp.StudyModeActivity;

public class ShowFocusToastRunnable implements Runnable {
    public final StudyModeActivity.FaceTracker faceTracker;

    public ShowFocusToastRunnable(StudyModeActivity.FaceTracker faceTracker) {
        this.faceTracker = faceTracker;

    }

    @Override
    public void run() {
        // A new toast is made only if the stored one is null, has no view, or its view is not on
        // screen, so repeated runs do not queue a series of toasts.
        if (faceTracker.activity.toastMessage == null || faceTracker.activity.toastMessage.getView() == null || !faceTracker.activity.toastMessage.getView().isShown()) {
            faceTracker.activity.toastMessage = Toast.makeText(faceTracker.activity, "Since You Are In Study Mode, Please Focus At The Screen and Sit In An Active Position Or Disable Face Direction Detection From Navigation Drawer", Toast.LENGTH_LONG);
            faceTracker.activity.toastMessage.show();
            faceTracker.activity.toastMessage.show();
            setPauseActive(faceTracker.activity, false);
        }

        setPauseFrames(faceTracker.activity, 0);
    }
}
