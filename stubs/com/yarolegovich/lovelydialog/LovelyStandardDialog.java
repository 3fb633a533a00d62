// Stand-in for LovelyDialog's standard dialog: a coloured top with an icon, a title, a message and
// buttons stacked vertically; each button runs its listener and dismisses the dialog.
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LovelyStandardDialog {
    public enum ButtonLayout { VERTICAL }

    private final Context context;
    private final Dialog dialog;
    private final ImageView icon;
    private final TextView title, message;
    private final LinearLayout buttons;
    private int buttonsColor = Color.BLACK;

    /**
     * The button layout argument is ignored, and buttons always stack vertically.
     */
    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout) {
        this.context = context;
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        icon = new ImageView(context);
        title = new TextView(context);
        message = new TextView(context);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        layout.addView(icon);
        layout.addView(title);
        layout.addView(message);
        layout.addView(buttons);
        dialog.setContentView(layout);
    }

    /** Top colour resource. */
    public LovelyStandardDialog e(int colorRes) {
        icon.setBackgroundColor(context.getColor(colorRes));
        return this;
    }

    /** Buttons colour resource. */
    public LovelyStandardDialog g(int colorRes) {
        // Only buttons added after this call take the colour, unlike the library, which recolours
        // its fixed buttons.
        buttonsColor = context.getColor(colorRes);
        return this;
    }

    public LovelyStandardDialog c(int drawableRes) {
        icon.setImageResource(drawableRes);
        return this;
    }

    public LovelyStandardDialog b(String text) {
        title.setText(text);
        return this;
    }

    public LovelyStandardDialog a(String text) {
        message.setText(text);
        return this;
    }

    /** Positive button. */
    public LovelyStandardDialog b(String text, View.OnClickListener listener) {
        return button(text, listener);
    }

    /** Negative button. */
    public LovelyStandardDialog a(String text, View.OnClickListener listener) {
        return button(text, listener);
    }

    /**
     * Each call adds another button in call order, so positive and negative differ only by
     * position; the library keeps one slot for each.
     */
    private LovelyStandardDialog button(String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(buttonsColor);
        button.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        buttons.addView(button);
        return this;
    }

    public Dialog d() {
        dialog.show();
        return dialog;
    }
}
