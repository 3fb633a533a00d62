package design.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * Animator listener that attaches the given overlay drawable to the reveal widget when the
 * animation starts, and sets it back to null when the animation ends. The overlay is therefore
 * present only while the animation runs. The behavior argument is not stored.
 */
public class FabRevealOverlayListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget widget;
    public final Drawable overlayDrawable;

    public FabRevealOverlayListener(FabTransformationBehavior behavior, CircularRevealWidget circularRevealWidget, Drawable overlayDrawable) {
        this.widget = circularRevealWidget;
        this.overlayDrawable = overlayDrawable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A cancelled animator also reports onAnimationEnd, so the overlay is cleared after a
        // cancel too.
        this.widget.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.widget.setCircularRevealOverlayDrawable(this.overlayDrawable);
    }
}
