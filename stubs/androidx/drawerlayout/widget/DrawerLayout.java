// Stand-in for AndroidX DrawerLayout: the child laid out at the start edge is a drawer over the
// content, closed at first; a swipe from the left edge opens it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private static final int EDGE_DP = 20;
    private DrawerListener listener;
    private float downX = -1;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = drawer();
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    private View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            int gravity = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity;
            // Only a child whose explicit gravity resolves to the left edge counts as the drawer;
            // the library also finds a right-edge drawer, which this stub never does.
            if (gravity != -1 && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public boolean isOpen() {
        View drawer = drawer();
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void open() {
        setOpen(true);
    }

    /** Closes the drawer. */
    public void b() {
        setOpen(false);
    }

    private void setOpen(boolean open) {
        View drawer = drawer();
        // With no drawer this returns quietly, where the library's open and close throw
        // IllegalArgumentException.
        if (drawer == null || isOpen() == open) {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (listener != null) {
            // The drawer jumps open or shut, and the listener sees only an offset of 1 or 0, not
            // the library's animated steps.
            listener.onDrawerSlide(drawer, open ? 1f : 0f);
            if (open) {
                listener.onDrawerOpened(drawer);
            } else {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return edgeSwipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return edgeSwipe(event) || downX >= 0;
    }

    private boolean edgeSwipe(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float edge = EDGE_DP * getResources().getDisplayMetrics().density;
            downX = !isOpen() && event.getX() < edge ? event.getX() : -1;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && downX >= 0
                && event.getX() - downX > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            downX = -1;
            open();
            return true;
        }
        return false;
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
