package app.studyapp.listeners;

import static com.live.fire.com.studyapp.StudyModeActivity.getWebView;

import com.live.fire.com.studyapp.StudyModeActivity;
import com.live.fire.com.studyapp.VideoEnabledWebView;

public class RightEyeClosedRunnable implements Runnable {
    public final StudyModeActivity.FaceTracker faceTracker;

    public RightEyeClosedRunnable(StudyModeActivity.FaceTracker faceTracker) {
        this.faceTracker = faceTracker;
    }

    @Override
    public void run() {
        VideoEnabledWebView webView = getWebView(faceTracker.activity);
        // Skips the first video element forward by the "skipTime" seconds set in the settings.
        int skipTime = Integer.valueOf(faceTracker.activity.settingsPrefs.getString("skipTime", "5"));
        webView.loadUrl("javascript: document.querySelector('video').currentTime += " + skipTime);
    }
}
