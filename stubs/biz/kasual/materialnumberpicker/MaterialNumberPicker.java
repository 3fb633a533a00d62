// Stand-in for MaterialNumberPicker: a framework NumberPicker set up by a builder.
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.graphics.Color;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {
    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public static class Builder {
        private final MaterialNumberPicker picker;
        private int value;
        private boolean wrap;

        public Builder(Context context) {
            picker = new MaterialNumberPicker(context);
        }

        public Builder d(int min) {
            picker.setMinValue(min);
            return this;
        }

        public Builder c(int max) {
            picker.setMaxValue(max);
            return this;
        }

        public Builder b(int value) {
            this.value = value;
            return this;
        }

        public Builder a(int backgroundColor) {
            picker.setBackgroundColor(backgroundColor);
            return this;
        }

        /** Separator colour: a transparent one hides the separators. */
        public Builder e(int separatorColor) {
            // Any other colour is ignored here, where the library paints the separators in it.
            if (Color.alpha(separatorColor) == 0) {
                picker.setSelectionDividerHeight(0);
            }
            return this;
        }

        public Builder f(int textColor) {
            picker.setTextColor(textColor);
            return this;
        }

        public Builder a(float textSize) {
            picker.setTextSize(textSize);
            return this;
        }

        public Builder a(boolean focusable) {
            picker.setFocusable(focusable);
            return this;
        }

        public Builder b(boolean wrapSelectorWheel) {
            wrap = wrapSelectorWheel;
            return this;
        }

        public MaterialNumberPicker a() {
            picker.setValue(value);
            picker.setWrapSelectorWheel(wrap);
            return picker;
        }
    }
}
