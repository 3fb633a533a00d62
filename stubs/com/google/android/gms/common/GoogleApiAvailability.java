// Stand-in for Play services' availability check: it stands for Play services being present.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    public static final GoogleApiAvailability c = new GoogleApiAvailability();

    /** Whether Play services are available. */
    public int c(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** A dialog telling the user that Play services are unavailable. */
    public Dialog a(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Google Play services are unavailable ("
                + errorCode + ").").create();
    }
}
