/*
 * Click listener that calls a(false) on the TextInputLayout it holds whenever the view it is
 * attached to is clicked. The clicked view itself is not used.
 */
package design.textfield;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputClickListener implements View.OnClickListener {

    public final TextInputLayout textInputLayout;

    public TextInputClickListener(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
    @Override
    public void onClick(View view) {
        textInputLayout.a(false);
    }
}
