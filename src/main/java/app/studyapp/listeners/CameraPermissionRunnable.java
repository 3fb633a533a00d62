/*
 * Runnable that checks the camera runtime permission for a StudyModeActivity and starts
 * SplashActivity when it is not granted. When permission is granted, nothing happens.
 */
package app.studyapp.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.live.fire.com.studyapp.SplashActivity;
import com.live.fire.com.studyapp.StudyModeActivity;

public class CameraPermissionRunnable implements Runnable {
    /**
     * Serves both as the Context for the permission check and as the activity that launches the
     * explicit Intent.
     */
    public final StudyModeActivity activity;

    public CameraPermissionRunnable(StudyModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Without camera permission SplashActivity is opened, and this activity is not finished.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(new Intent(activity, SplashActivity.class));
        }
    }
}
