// Stand-in for Material's CircularRevealWidget.
package com.google.android.material.circularreveal;

import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {
    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    void setCircularRevealOverlayDrawable(Drawable drawable);

    class RevealInfo {
        /** The reveal radius; Float.MAX_VALUE is fully revealed. */
        public float c;
    }
}
