// Stand-in for Material's ExpandableTransformationBehavior.
package com.google.android.material.transformation;

import android.animation.AnimatorSet;

public abstract class ExpandableTransformationBehavior extends ExpandableBehavior {
    /** The running animation. */
    public AnimatorSet b;
}
