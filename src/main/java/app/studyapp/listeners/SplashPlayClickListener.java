/*
 * Click handler on the splash screen that moves through a two-state flow kept in the activity's
 * position field. At position 0 it shows prevButton, moves to position 1 and plays the given
 * video. At any other position it requests camera permission using the activity's request code.
 */
package app.studyapp.listeners;

import static com.live.fire.com.studyapp.SplashActivity.getRequestCode;

import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;

import com.live.fire.com.studyapp.SplashActivity;

public class SplashPlayClickListener implements View.OnClickListener {

    public final SplashActivity activity;
    public final VideoView videoView;
    public final Uri videoUri;

    public SplashPlayClickListener(SplashActivity splashActivity, VideoView videoView, Uri videoUri) {
        this.activity = splashActivity;
        this.videoView = videoView;
        this.videoUri = videoUri;
    }

    @Override
    public void onClick(View v) {
        if (activity.position == 0) {
            this.activity.prevButton.setVisibility(View.VISIBLE);
            // Setting the position here means the next click takes the permission branch, until
            // SplashStopClickListener resets it to 0.
            this.activity.position = 1;

            videoView.setVideoURI(videoUri);
            videoView.start();
            // VideoLoopPreparedListener turns looping on once the player reports that it is
            // prepared.
            videoView.setOnPreparedListener(new VideoLoopPreparedListener(this));
        } else {
            /** ask for camera permission */
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, getRequestCode(activity));
        }
    }
}
