package design.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

/**
 * Animator listener that sets the behavior's b field to null when the animation ends. A cancel
 * also leads to onAnimationEnd, so this runs after a cancel as well.
 */
public class TransformAnimationEndListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public TransformAnimationEndListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.behavior.b = null;
    }
}
