/*
 * Runnables that skip the page's video forward on a right-eye signal. The shared skip helper
 * builds the javascript: URL for both directions.
 */
package app.studyapp.listeners;

import static com.live.fire.com.studyapp.StudyModeActivity.getWebView;

import com.live.fire.com.studyapp.StudyModeActivity;

public class RightEyeClosedRunnable implements Runnable {
    public final StudyModeActivity.FaceTracker faceTracker;

    public RightEyeClosedRunnable(StudyModeActivity.FaceTracker faceTracker) {
        this.faceTracker = faceTracker;
    }

    /**
     * Skips the first video element by the "skipTime" seconds set in the settings: forward with
     * "+=", back with "-=".
     */
    public static void skip(StudyModeActivity.FaceTracker faceTracker, String operator) {
        // An unset skipTime falls back to 5, and a stored value that is not a number throws
        // NumberFormatException. Example: "7" with "+=" loads currentTime += 7.
        int skipTime = Integer.valueOf(faceTracker.activity.settingsPrefs.getString("skipTime", "5"));
        getWebView(faceTracker.activity).loadUrl("javascript: document.querySelector('video').currentTime " + operator + " " + skipTime);
    }

    @Override
    public void run() {
        skip(faceTracker, "+=");
    }
}
