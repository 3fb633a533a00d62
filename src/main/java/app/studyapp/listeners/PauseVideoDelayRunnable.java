/*
 * Runnable that pauses the first video element in the study-mode web view by loading a javascript:
 * URL. The view is fetched from the face tracker's activity on every run rather than being stored.
 */
package app.studyapp.listeners;

import static com.live.fire.com.studyapp.StudyModeActivity.getWebView;

import com.live.fire.com.studyapp.StudyModeActivity;
import com.live.fire.com.studyapp.VideoEnabledWebView;

public class PauseVideoDelayRunnable implements Runnable {
    public final StudyModeActivity.FaceTracker faceTracker;

    public PauseVideoDelayRunnable(StudyModeActivity.FaceTracker faceTracker) {
        this.faceTracker = faceTracker;
    }

    @Override
    public void run() {
        VideoEnabledWebView webView = getWebView(faceTracker.activity);

        webView.loadUrl("javascript: document.querySelector('video').pause()");
    }
}
