// Stand-in for the NoInternetDialog library: while it watches, a "No Internet" dialog shows when
// the network is lost and closes when it is back. Only the Context of the constructor is used.
package am.appwise.components.ni;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NoInternetDialog extends BroadcastReceiver {
    private final Context context;
    private final AlertDialog dialog;
    private ConnectionCallback callback;

    public NoInternetDialog(Context context, int gradientStart, int gradientCenter, int gradientEnd,
                            int gradientOrientation, int buttonColor, float radius,
                            Typeface titleTypeface, Typeface messageTypeface, int buttonTextColor,
                            int buttonIconsColor, int wifiLoaderColor, int mobileDataLoaderColor,
                            boolean cancelable, Object unused) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).setTitle("No Internet")
                .setMessage("Check your connection.").setCancelable(cancelable).create();
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void a(ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (connected) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
        if (callback != null) {
            callback.hasActiveConnection(connected);
        }
    }

    /** Stops watching and closes the dialog. */
    public void k() {
        context.unregisterReceiver(this);
        dialog.dismiss();
    }
}
