/*
 * Animator update listener that scrolls the TabLayout horizontally to each animated value, keeping
 * the vertical offset at 0.
 */
package design.tabs;

import android.animation.ValueAnimator;

import com.google.android.material.tabs.TabLayout;

public class TabScrollListener implements ValueAnimator.AnimatorUpdateListener {

    public final TabLayout tabLayout;

    public TabScrollListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or this cast throws ClassCastException.
        tabLayout.scrollTo((Integer) valueAnimator.getAnimatedValue(), 0);
    }
}
