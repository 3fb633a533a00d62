// Stand-in for the Snacky library: a builder of Material snackbars.
package de.mateware.snacky;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class Snacky {

    public static class Builder {
        private Activity activity;
        private String text = "", actionText;
        private int duration = 1500;
        private View.OnClickListener action;

        public Builder(Object unused) {
        }

        public Builder a(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder b(String text) {
            this.text = text;
            return this;
        }

        public Builder a(String actionText) {
            this.actionText = actionText;
            return this;
        }

        /** Duration in ms. */
        public Builder a(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder a(View.OnClickListener action) {
            this.action = action;
            return this;
        }

        /**
         * No check for an unset activity here, unlike Snacky, which throws when neither an
         * activity nor a view was set.
         */
        public Snackbar a() {
            return new Snackbar(activity, text, actionText, duration, action);
        }
    }
}
