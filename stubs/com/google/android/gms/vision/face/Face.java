// Stand-in for Play services' detected Face.
package com.google.android.gms.vision.face;

public class Face {
    private final float headAngle, rightEyeOpen, leftEyeOpen;

    public Face(float headAngle, float rightEyeOpen, float leftEyeOpen) {
        this.headAngle = headAngle;
        this.rightEyeOpen = rightEyeOpen;
        this.leftEyeOpen = leftEyeOpen;
    }

    /** Head turn angle in degrees. */
    public float a() {
        return headAngle;
    }

    /** Right eye open probability. */
    public float c() {
        return rightEyeOpen;
    }

    /** Left eye open probability. */
    public float d() {
        return leftEyeOpen;
    }
}
