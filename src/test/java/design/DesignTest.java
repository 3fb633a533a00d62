/*
 * Checks small helpers of the design package against Material widgets: parcel creators, a tab
 * scroll listener, the cutout drawable, the password toggle and the listeners
 * FabTransformationBehavior uses while expanding and revealing. Each test builds its views from
 * the application context and calls the helper's callback directly instead of running real
 * animations. Widget is a local view that records the reveal info and overlay it is given, so the
 * listeners' effects can be asserted.
 */
package design;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.transformation.FabTransformationBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import design.state.SavedStateCreator;
import design.tabs.TabScrollListener;
import design.textfield.CutoutDrawable;
import design.textfield.TextInputClickListener;
import design.textfield.TextInputStateCreator;
import design.transform.ExpandablePreDrawListener;
import design.transform.FabRevealEndListener;
import design.transform.FabRevealOverlayListener;
import design.transform.TransformAnimationEndListener;

@RunWith(RobolectricTestRunner.class)
public class DesignTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes a null Parcelable and rewinds to position 0, so a creator reading the parcel starts
     * at that null instead of past the end of the data.
     */
    static Parcel emptyState() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(null, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void creatorsReadStatesBack() {
        assertNotNull(new SavedStateCreator().createFromParcel(emptyState()));
        assertNotNull(new SavedStateCreator().createFromParcel(emptyState(), getClass().getClassLoader()));
        assertNotNull(new TextInputStateCreator().createFromParcel(emptyState()));
        assertNotNull(new TextInputStateCreator().createFromParcel(emptyState(), getClass().getClassLoader()));
        assertEquals(3, new SavedStateCreator().newArray(3).length);
        assertEquals(2, new TextInputStateCreator().newArray(2).length);
    }

    @Test
    public void tabScrollFollowsAnimator() {
        TabLayout tabs = new TabLayout(context);
        View strip = new View(context);
        // A child 1000 pixels wide inside a 100 × 50 layout leaves room to scroll, so the scroll
        // to 300 is not cut short.
        strip.setMinimumWidth(1000);
        tabs.addView(strip);
        tabs.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 100, 50);
        ValueAnimator animator = ValueAnimator.ofInt(0, 300);
        // Moving the animator to its full duration makes its animated value the end value, 300,
        // which the listener applies as the horizontal scroll.
        animator.setCurrentPlayTime(animator.getDuration());
        new TabScrollListener(tabs).onAnimationUpdate(animator);
        assertEquals(300, tabs.getScrollX());
        assertEquals(0, tabs.getScrollY());
    }

    @Test
    public void cutoutDrawableInvalidatesOnChangeAndDrawsInALayer() {
        CutoutDrawable drawable = new CutoutDrawable();
        int[] invalidations = {0};
        drawable.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { invalidations[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            public void unscheduleDrawable(Drawable who, Runnable what) { }
        });
        // Setting the same rectangle twice invalidates only once, so an unchanged rectangle asks
        // for no redraw.
        drawable.setRectangle(1, 2, 3, 4);
        drawable.setRectangle(1, 2, 3, 4);
        assertEquals(1, invalidations[0]);

        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        drawable.draw(canvas);
        // With a callback that is not a View, draw leaves the canvas at its starting save count of
        // 1.
        assertEquals(1, canvas.getSaveCount());

        View host = new View(context);
        drawable.setCallback(host);
        // Once the callback is a View, drawing switches that view to a hardware layer.
        drawable.draw(canvas);
        assertEquals(View.LAYER_TYPE_HARDWARE, host.getLayerType());
    }

    @Test
    public void textInputClickTogglesPassword() {
        TextInputLayout layout = new TextInputLayout(context);
        EditText editText = new EditText(context);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        layout.addView(editText);
        // A new listener is made for each click, so the shown or hidden state lives in the
        // EditText: the first click removes the password transformation, the second puts it back.
        new TextInputClickListener(layout).onClick(layout);
        assertNull(editText.getTransformationMethod());
        new TextInputClickListener(layout).onClick(layout);
        assertTrue(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /**
     * Test double for both widget interfaces that keeps the reveal info and overlay drawable it is
     * handed, so tests can read them back.
     */
    static class Widget extends View implements ExpandableWidget, CircularRevealWidget {
        RevealInfo info = new RevealInfo();
        Drawable overlay;

        Widget(Context context) { super(context); }
        public boolean a() { return true; }
        public RevealInfo getRevealInfo() { return info; }
        public void setRevealInfo(RevealInfo revealInfo) { info = revealInfo; }
        public void setCircularRevealOverlayDrawable(Drawable drawable) { overlay = drawable; }
    }

    @Test
    public void preDrawListenerAppliesStateOnlyWhileIdMatches() {
        FabTransformationBehavior behavior = new FabTransformationBehavior();
        Widget widget = new Widget(context);
        View anchor = new View(context);
        anchor.setVisibility(View.INVISIBLE);
        // The listener is built for id 5 and acts only when behavior.a equals that id.
        ExpandablePreDrawListener listener = new ExpandablePreDrawListener(behavior, anchor, 5, widget);

        anchor.getViewTreeObserver().addOnPreDrawListener(listener);
        // Returning false cancels the current draw pass. Before a equals 5 the anchor stays
        // invisible; after a is set to 5 the anchor becomes visible and a is set to
        // STATE_EXPANDED.
        assertFalse(listener.onPreDraw());
        assertEquals(View.INVISIBLE, anchor.getVisibility());

        behavior.a = 5;
        assertFalse(listener.onPreDraw());
        assertEquals(View.VISIBLE, anchor.getVisibility());
        assertEquals(FabTransformationBehavior.STATE_EXPANDED, behavior.a);
    }

    @Test
    public void revealAndTransformListeners() {
        FabTransformationBehavior behavior = new FabTransformationBehavior();
        Widget widget = new Widget(context);
        Drawable overlay = new ColorDrawable();
        FabRevealOverlayListener overlayListener = new FabRevealOverlayListener(behavior, widget, overlay);
        // The overlay sits on the widget only between animation start and end; null animators are
        // enough for these calls.
        overlayListener.onAnimationStart(null);
        assertSame(overlay, widget.overlay);
        overlayListener.onAnimationEnd(null);
        assertNull(widget.overlay);

        new FabRevealEndListener(behavior, widget).onAnimationEnd(null);
        // After the reveal ends, the widget's reveal info field c holds Float.MAX_VALUE; the delta
        // of 0 demands an exact match.
        assertEquals(Float.MAX_VALUE, widget.info.c, 0);

        behavior.b = new android.animation.AnimatorSet();
        // The end listener clears behavior.b, which was given a fresh AnimatorSet just for this
        // check.
        new TransformAnimationEndListener(behavior).onAnimationEnd(null);
        assertNull(behavior.b);
    }
}
