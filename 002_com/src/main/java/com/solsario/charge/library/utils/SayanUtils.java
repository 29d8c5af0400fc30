/*
 * Holds static helpers for the charge library; isNetworkAvailable asks ConnectivityManager for the
 * active network, which needs the network-state permission.
 */
package com.solsario.charge.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helpers of the charge library.
 */
public class SayanUtils {

    /**
     * True when the device has a connected active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, which the null check
        // turns into false; ChargeTest sets it to null to reach the no-network path.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
