// Stand-in for a Mobile Ads SDK parcel helper.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public class zzfo {
    /** Writes the interface's binder, null for null. */
    public static void a(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }
}
