// Stand-in for AndroidX AppCompat's AlertDialog builder, over the framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Returns the framework dialog; the AppCompat builder's own create and show methods give an
 * AppCompat AlertDialog instead.
 */
public class AlertDialog {

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder b(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder a(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder b(View view) {
            builder.setView(view);
            return this;
        }

        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public android.app.AlertDialog c() {
            return builder.show();
        }
    }
}
