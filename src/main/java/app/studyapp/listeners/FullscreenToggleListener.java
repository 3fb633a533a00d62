/*
 * Reacts to the web chrome client's fullscreen toggle by adding or clearing one combined set of
 * window flags on the study activity. Entering and leaving fullscreen therefore act as exact
 * inverses on the same flags.
 */
package app.studyapp.listeners;

import android.view.WindowManager;

import com.live.fire.com.studyapp.StudyModeActivity;
import com.live.fire.com.studyapp.VideoEnabledWebChromeClient;

public class FullscreenToggleListener implements VideoEnabledWebChromeClient.ToggledFullscreenCallback {
    /**
     * Both flags are set and cleared together, so leaving fullscreen also removes them if
     * something else had set them.
     */
    public static final int FLAGS = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    public final StudyModeActivity activity;

    public FullscreenToggleListener(StudyModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggledFullscreen(boolean fullscreen) {
        // A fullscreen video fills the screen and keeps it on until it leaves fullscreen.
        if (fullscreen) {
            activity.getWindow().addFlags(FLAGS);
        } else {
            activity.getWindow().clearFlags(FLAGS);
        }
    }
}
