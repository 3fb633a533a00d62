/*
 * Animator listener that, when the animation ends, reads the widget's RevealInfo, sets its c field
 * to Float.MAX_VALUE and passes it back through setRevealInfo. The behavior given to the
 * constructor is not kept.
 */
package design.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class FabRevealEndListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget widget;

    public FabRevealEndListener(FabTransformationBehavior behavior, CircularRevealWidget circularRevealWidget) {
        this.widget = circularRevealWidget;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        CircularRevealWidget.RevealInfo revealInfo = this.widget.getRevealInfo();
        revealInfo.c = Float.MAX_VALUE;
        this.widget.setRevealInfo(revealInfo);
    }
}
