// Stand-in for Play services' FaceDetector; faces come through Detector.receiveFrame.
package com.google.android.gms.vision.face;

import android.content.Context;

import com.google.android.gms.vision.Detector;

public class FaceDetector extends Detector<Face> {

    /** Whether the detector is operational. */
    public boolean a() {
        return true;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /** Tracking. */
        public Builder a(boolean tracking) {
            return this;
        }

        /** Classification type. */
        public Builder b(int classificationType) {
            return this;
        }

        /** Mode. */
        public Builder a(int mode) {
            return this;
        }

        public FaceDetector a() {
            return new FaceDetector();
        }
    }
}
