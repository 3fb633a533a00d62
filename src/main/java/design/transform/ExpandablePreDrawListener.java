/*
 * One-shot pre-draw listener. On the first pre-draw pass it unregisters itself. If the behavior's
 * field a still equals the stored component id, it then calls the behavior's a method with the
 * widget cast to View, the anchor view, the widget's a() result and false.
 */
package design.transform;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

public class ExpandablePreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final View anchorView;
    public final int expandedComponentId;

    public final ExpandableWidget expandedWidget;

    public ExpandablePreDrawListener(ExpandableBehavior behavior, View anchorView, int expandedComponentId, ExpandableWidget expandedWidget) {
        this.behavior = behavior;
        this.anchorView = anchorView;
        this.expandedComponentId = expandedComponentId;
        this.expandedWidget = expandedWidget;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself before anything else keeps this from running again on later frames.
        this.anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.a == this.expandedComponentId) {
            this.behavior.a((View)this.expandedWidget, this.anchorView, this.expandedWidget.a(), false);
        }

        // Returning false cancels drawing for this frame, and Android schedules another traversal.
        return false;
    }
}
