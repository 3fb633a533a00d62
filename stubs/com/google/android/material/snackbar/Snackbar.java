// Stand-in for Material's Snackbar: a bar at the bottom of the activity's content with its text
// and an optional action button, shown for its duration.
package com.google.android.material.snackbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public final LinearLayout view;
    private final Activity activity;
    private final int duration;

    public Snackbar(Activity activity, String text, String actionText, int duration,
                    View.OnClickListener action) {
        this.activity = activity;
        this.duration = duration;
        view = new LinearLayout(activity);
        view.setBackgroundColor(Color.rgb(50, 50, 50));
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        view.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (actionText != null) {
            Button button = new Button(activity);
            button.setText(actionText);
            button.setOnClickListener(v -> {
                if (action != null) {
                    action.onClick(v);
                }
                b();
            });
            view.addView(button);
        }
    }

    /** Shows the bar for its duration. */
    public void m() {
        if (view.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // The duration is taken as milliseconds; the library's LENGTH_SHORT, LENGTH_LONG and
            // LENGTH_INDEFINITE constants are negative or zero, so here they remove the bar at
            // once.
            view.postDelayed(this::b, duration);
        }
    }

    /** Dismisses the bar. */
    public void b() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
