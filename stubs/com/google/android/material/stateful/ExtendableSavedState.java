// Stand-in for Material's ExtendableSavedState: a saved state read back from a Parcel.
package com.google.android.material.stateful;

import android.os.Parcel;
import android.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public ExtendableSavedState(Parcel in, ClassLoader loader, Object unused) {
        super(in, loader);
    }
}
