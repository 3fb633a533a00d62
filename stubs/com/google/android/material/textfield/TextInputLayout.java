// Stand-in for Material's TextInputLayout: a layout around an EditText with a password toggle.
package com.google.android.material.textfield;

import android.content.Context;
import android.os.Parcel;
import android.text.method.PasswordTransformationMethod;
import android.view.AbsSavedState;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context) {
        super(context);
    }

    /** The end-icon click: shows the EditText's text if hidden as a password, else hides it. */
    public void a(boolean skipAnimation) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                EditText editText = (EditText) getChildAt(i);
                editText.setTransformationMethod(
                        editText.getTransformationMethod() instanceof PasswordTransformationMethod
                                ? null : PasswordTransformationMethod.getInstance());
            }
        }
    }

    /** The saved state. */
    public static class a_2 extends AbsSavedState {
        public a_2(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }
}
