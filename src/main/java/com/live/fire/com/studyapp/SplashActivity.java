/*
 * Starts the first step video from app resources and hands the next and previous buttons the
 * VideoView together with the clip each one switches to. The loop listener is set before start, so
 * preparing the first clip already reaches it. Only a matching, granted camera permission result
 * can finish the activity.
 */
package com.live.fire.com.studyapp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import app.studyapp.listeners.SplashLoopPreparedListener;
import app.studyapp.listeners.SplashPlayClickListener;
import app.studyapp.listeners.SplashStopClickListener;

/**
 * The how-to-use tutorial: two looping step videos, then the camera permission request. A grant
 * closes it, back to the study screen.
 */
public class SplashActivity extends Activity {
    public static final int CAMERA_REQUEST_CODE = 1;

    /** The step shown: 0 is the first. */
    public int position = 0;
    public View prevButton;

    /**
     * Returns CAMERA_REQUEST_CODE whatever activity is passed.
     */
    public static int getRequestCode(SplashActivity activity) {
        return CAMERA_REQUEST_CODE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        VideoView videoView = findViewById(R.id.videoView);
        prevButton = findViewById(R.id.prevButton);
        Uri firstStep = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.tutorial_step1);
        Uri secondStep = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.tutorial_step2);

        videoView.setVideoURI(firstStep);
        videoView.setOnPreparedListener(new SplashLoopPreparedListener(this));
        videoView.start();

        findViewById(R.id.nextButton).setOnClickListener(new SplashPlayClickListener(this, videoView, secondStep));
        prevButton.setOnClickListener(new SplashStopClickListener(this, videoView, firstStep));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty grantResults array as from an interrupted request, leaves the
        // tutorial open.
        if (requestCode == CAMERA_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }
}
