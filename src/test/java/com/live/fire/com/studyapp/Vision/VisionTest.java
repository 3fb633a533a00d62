/*
 * Checks that CameraSourcePreview starts a camera source only when a source is set and its surface
 * exists, that releasing stops the source and clears the field, and that Errors cannot be
 * instantiated.
 */
package com.live.fire.com.studyapp.Vision;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.SurfaceHolder;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.face.FaceDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VisionTest {

    static CameraSource source() {
        return new CameraSource.Builder(RuntimeEnvironment.getApplication(), new FaceDetector()).a();
    }

    /**
     * Robolectric creates no real surface, so the helper calls every callback registered on the
     * fake holder with surfaceCreated or surfaceDestroyed to play the surface lifecycle.
     */
    static void surface(CameraSourcePreview preview, boolean created) {
        for (SurfaceHolder.Callback callback : shadowOf(preview.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            if (created) {
                callback.surfaceCreated(preview.surfaceView.getHolder());
            } else {
                callback.surfaceDestroyed(preview.surfaceView.getHolder());
            }
        }
    }

    @Test
    public void previewStartsSourceOnlyOnceSetAndSurfaceExists() throws Exception {
        CameraSourcePreview preview = new CameraSourcePreview(RuntimeEnvironment.getApplication());
        CameraSource first = source();
        preview.setCameraSource(first);
        assertFalse(first.isRunning());
        // Setting a source alone does not start it; the surface arriving does, and a source set
        // later while the surface lives starts at once.
        surface(preview, true);
        assertTrue(first.isRunning());

        first.b();
        preview.layout(0, 0, 10, 10);
        assertFalse(first.isRunning());

        CameraSource second = source();
        preview.setCameraSource(second);
        assertTrue(second.isRunning());

        preview.releaseCameraSource();
        assertFalse(second.isRunning());
        assertNull(preview.cameraSource);

        // Once the surface is destroyed, a newly set source stays stopped.
        surface(preview, false);
        CameraSource third = source();
        preview.setCameraSource(third);
        assertFalse(third.isRunning());
    }

    @Test(expected = RuntimeException.class)
    public void errorsRefusesInstances() {
        new Errors();
    }
}
