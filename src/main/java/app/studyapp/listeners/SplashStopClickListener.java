/*
 * Click handler that puts the splash screen back in its first state. It hides prevButton, resets
 * the activity's position to 0 so the next play click shows the video again, and restarts the
 * given video with looping turned on when it is prepared.
 */
package app.studyapp.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.live.fire.com.studyapp.SplashActivity;

public class SplashStopClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final VideoView videoView;
    public final Uri videoUri;

    public SplashStopClickListener(SplashActivity splashActivity, VideoView videoView, Uri videoUri) {
        this.activity = splashActivity;
        this.videoView = videoView;
        this.videoUri = videoUri;
    }

    @Override
    public void onClick(View v) {
        activity.prevButton.setVisibility(View.INVISIBLE);
        activity.position = 0;

        videoView.setVideoURI(videoUri);
        videoView.start();
        videoView.setOnPreparedListener(new ReplayPreparedListener(this));
    }
}
