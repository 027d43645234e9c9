/*
 * On each broadcast, asks the ConnectivityManager for the active network and shows a toast through
 * InterstitialAdManager when there is none or it is not connected. Nothing is shown when a
 * connection returns.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import camera.translate.lang.ui.activitys.HomeActivity;

/**
 * Tells the home screen's user when the connection that translations need is lost.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public HomeActivity activity;

    public NetworkChangeReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The service is fetched from the activity, not from the broadcast's context.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // null means no default network at all, while isConnected false covers a network that is
        // still connecting or has dropped.
        if (info == null || !info.isConnected()) {
            InterstitialAdManager.showToast(activity, "No internet connection", 0);
        }
    }
}
