/*
 * Runnable that resumes the page's first video element by loading a javascript: URL that calls
 * play(). The web view comes from the face tracker's activity on each run.
 */
package app.studyapp.listeners;

import static com.live.fire.com.studyapp.StudyModeActivity.getWebView;

import com.live.fire.com.studyapp.StudyModeActivity;
import com.live.fire.com.studyapp.VideoEnabledWebView;

public class PlayVideoRunnable implements Runnable {

    public final StudyModeActivity.FaceTracker faceTracker;

    public PlayVideoRunnable(StudyModeActivity.FaceTracker faceTracker) {
        this.faceTracker = faceTracker;
    }

    @Override
    public void run() {
        VideoEnabledWebView webView = getWebView(faceTracker.activity);
        webView.loadUrl("javascript: document.querySelector('video').play()");
    }
}
