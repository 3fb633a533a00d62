/*
 * Walks the tutorial screen through its two steps and the camera request in one test: Next moves
 * from step one to step two and shows Prev, a second Next asks for the CAMERA permission, Prev
 * returns to step one, and only a granted result finishes the activity.
 */
package com.live.fire.com.studyapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void nextPlaysStepTwoThenRequestsCameraPrevReturnsAndGrantCloses() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        View next = activity.findViewById(R.id.nextButton);
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        assertEquals(View.INVISIBLE, activity.prevButton.getVisibility());
        // Only the end of the video URI is checked: it must end in the raw resource id of the
        // step.
        assertTrue(video.getVideoURIString().endsWith("/" + R.raw.tutorial_step1));

        next.performClick();
        assertEquals(1, activity.position);
        assertEquals(View.VISIBLE, activity.prevButton.getVisibility());
        assertTrue(video.getVideoURIString().endsWith("/" + R.raw.tutorial_step2));

        // At step two Next does not advance position but requests the permission, which is why
        // Prev then lands on 0.
        next.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        activity.prevButton.performClick();
        assertEquals(0, activity.position);
        assertEquals(View.INVISIBLE, activity.prevButton.getVisibility());
        assertTrue(video.getVideoURIString().endsWith("/" + R.raw.tutorial_step1));

        // The result is fed in by hand with the recorded request code; a denial keeps the tutorial
        // open.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
    }
}
