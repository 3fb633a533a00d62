/*
 * Static helpers that log an error with its cause under the AdsHelper tag, and set a zzbuz's name
 * field.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.zzbuz;

public class AdsHelper {
    public static final String TAG = "AdsHelper";

    public static void reportError(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void tagTask(zzbuz task, String name) {
        task.name = name;
    }
}
