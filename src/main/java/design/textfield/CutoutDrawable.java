/*
 * GradientDrawable that draws its normal shape and then erases a rectangle from it, leaving a
 * transparent hole. The erase uses a white paint in DST_OUT mode, which removes existing pixels
 * wherever the rectangle is drawn. draw() first isolates the drawing in its own layer so the hole
 * does not cut through what lies underneath. setRectangle moves the hole and calls invalidateSelf
 * only when the bounds change.
 */
package design.textfield;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

public class CutoutDrawable extends GradientDrawable {
    public final Paint cutoutPaint;
    public final RectF cutoutBounds;
    /**
     * Save count returned by saveLayer, held between the save and the matching restoreToCount in
     * draw(). It is not used when the host is a View.
     */
    public int savedCanvasLayer;

    public CutoutDrawable() {
        this.cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cutoutPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.cutoutPaint.setColor(Color.WHITE);
        this.cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.cutoutBounds = new RectF();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Drawable.Callback callback = this.getCallback();
        // Hosted by a View, the view gets a hardware layer so the erase only affects this drawable.
        // Otherwise a canvas layer is saved instead.
        if (this.isViewCallback(callback)) {
            ((View)callback).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.savedCanvasLayer = canvas.saveLayer(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), null);
        } else {
            this.savedCanvasLayer = canvas.saveLayer(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        }

        super.draw(canvas);
        canvas.drawRect(this.cutoutBounds, this.cutoutPaint);
        // The callback is read again here. When it is not a View, restoring to the saved count
        // merges the layer, hole included, onto the canvas.
        if (!this.isViewCallback(this.getCallback())) {
            canvas.restoreToCount(this.savedCanvasLayer);
        }

    }

    public void setRectangle(float left, float top, float right, float bottom) {
        // Example: setting the same four edges twice invalidates only on the first call.
        if (left != this.cutoutBounds.left || top != this.cutoutBounds.top || right != this.cutoutBounds.right || bottom != this.cutoutBounds.bottom) {
            this.cutoutBounds.set(left, top, right, bottom);
            this.invalidateSelf();
        }

    }

    public void setRectangle(RectF bounds) {
        this.setRectangle(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public final boolean isViewCallback(Drawable.Callback callback) {
        return callback instanceof View;
    }
}
