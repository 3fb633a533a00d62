// Stand-in for Material's ExpandableBehavior.
package com.google.android.material.transformation;

import android.view.View;

public abstract class ExpandableBehavior {
    /** The state id last applied. */
    public int a;

    /** Applies the expanded state to the child. */
    public abstract void a(View dependency, View child, boolean expanded, boolean animated);
}
