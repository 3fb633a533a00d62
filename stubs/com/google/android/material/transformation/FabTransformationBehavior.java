// Stand-in for Material's FabTransformationBehavior: shows the child when expanded, hides it when
// not.
package com.google.android.material.transformation;

import android.view.View;

public class FabTransformationBehavior extends ExpandableTransformationBehavior {
    public static final int STATE_EXPANDED = 1, STATE_COLLAPSED = 2;

    @Override
    public void a(View dependency, View child, boolean expanded, boolean animated) {
        a = expanded ? STATE_EXPANDED : STATE_COLLAPSED;
        child.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
    }
}
