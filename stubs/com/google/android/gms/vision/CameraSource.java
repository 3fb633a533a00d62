// Stand-in for Play services' CameraSource, a device: it opens no camera and only keeps whether it
// runs. Frames reach the detector through Detector.receiveFrame.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {
    public static final int CAMERA_FACING_FRONT = 1;
    private boolean running;

    public boolean isRunning() {
        return running;
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        running = true;
        return this;
    }

    /** Stops. */
    public void b() {
        running = false;
    }

    /** Releases. */
    public void a() {
        running = false;
    }

    public static class Builder {
        public Builder(Context context, Detector<?> detector) {
        }

        /** Preview size. */
        public Builder a(int width, int height) {
            return this;
        }

        /** Facing. */
        public Builder a(int facing) {
            return this;
        }

        /** Frames per second. */
        public Builder a(float fps) {
            return this;
        }

        public CameraSource a() {
            return new CameraSource();
        }
    }
}
