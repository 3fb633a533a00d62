/*
 * Test fixture that prepares the Robolectric environment for StudyModeActivity and offers
 * shortcuts to feed it frames and read its state. launch can grant camera permission and register
 * a front camera before building the activity. Every helper that triggers activity work idles the
 * main looper afterwards, so posted UI updates such as loadUrl have run by the time it returns.
 */
package com.live.fire.com.studyapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.vision.face.Face;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

/** The host's part in tests: camera permission and front camera, frames, the main looper. */
final class Host {
    static final String PLAY = "javascript: document.querySelector('video').play()";
    static final String PAUSE = "javascript: document.querySelector('video').pause()";

    static ActivityController<StudyModeActivity> launch(boolean camera) {
        if (camera) {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            // Camera id 0 is registered as front-facing and the front-camera feature is declared,
            // so the activity finds a front camera.
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(0, info);
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        }
        // setup runs create, start and resume and makes the activity visible; idle then drains the
        // work those steps posted.
        ActivityController<StudyModeActivity> controller = Robolectric.buildActivity(StudyModeActivity.class).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands one frame's faces, ids 0.., to the activity's face detector. */
    static void frame(StudyModeActivity activity, Face... faces) {
        SparseArray<Face> items = new SparseArray<>();
        for (int i = 0; i < faces.length; i++) {
            // Index i becomes the face id, so one face gets id 0 and two faces get ids 0 and 1.
            // With no faces the array is empty, which is a frame without a face.
            items.put(i, faces[i]);
        }
        // receiveFrame goes to the activity's current detector, so after a detection restart
        // frames reach the new one.
        activity.faceDetector.receiveFrame(items);
        idle();
    }

    static void frames(StudyModeActivity activity, int count, Face face) {
        for (int i = 0; i < count; i++) {
            frame(activity, face);
        }
    }

    static String url(StudyModeActivity activity) {
        // Only the last URL the shadow WebView loaded is returned; earlier loads are not visible.
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    static void clickDrawer(StudyModeActivity activity, int position) {
        // A null view is passed, and the position doubles as the row id.
        activity.drawerList.performItemClick(null, position, position);
        idle();
    }

    static String label(StudyModeActivity activity, int position) {
        return ((DataModel) activity.drawerList.getAdapter().getItem(position)).name;
    }

    /** The first view under root that shows the text, or null. */
    static TextView findText(View root, String text) {
        // contentEquals compares characters, so styled text with the same characters still
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Children are searched depth first in index order, so the earliest match in that order
        // wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
