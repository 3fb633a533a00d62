// Stand-in for LovelyDialog's compatibility wrappers.
package com.yarolegovich.lovelydialog;

import android.content.DialogInterface;
import android.view.View;

public class LovelyDialogCompat {

    /** A click listener that calls the wrapped dialog listener. */
    public static class a_2 implements View.OnClickListener {
        private final DialogInterface.OnClickListener listener;

        public a_2(DialogInterface.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(null, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
