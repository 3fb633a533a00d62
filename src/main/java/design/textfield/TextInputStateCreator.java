/*
 * Parcelable creator for TextInputLayout.a_2 that rebuilds instances from a parcel, forwarding the
 * supplied class loader, or null when none is given. It also allocates arrays of that type.
 */
package design.textfield;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputStateCreator implements Parcelable.ClassLoaderCreator<TextInputLayout.a_2> {
    @Override
    public TextInputLayout.a_2 createFromParcel(Parcel in, ClassLoader loader) {
        return new TextInputLayout.a_2(in, loader);
    }

    @Override
    public TextInputLayout.a_2 createFromParcel(Parcel in) {
        return new TextInputLayout.a_2(in, null);
    }

    @Override
    public TextInputLayout.a_2[] newArray(int size) {
        return new TextInputLayout.a_2[size];
    }
}
