/*
 * Asks the system ConnectivityManager whether the active network has at least one of the wanted
 * transports. isNetworkConnected passes Wi-Fi, cellular and Ethernet to hasActiveTransport. That
 * method returns false as soon as the manager, the active network or its capabilities comes back
 * null.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkUtils2 {
    public static boolean isNetworkConnected(Context context) {
        int[] transports = {NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_ETHERNET};
        return hasActiveTransport(context, transports);
    }

    public static boolean hasActiveTransport(Context context, int[] transportTypes) {
        ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectManager == null) {
            return false;
        }
        Network network = connectManager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = connectManager.getNetworkCapabilities(network);
        if (networkCapabilities == null) {
            return false;
        }
        // Returns true on the first listed transport the network has, and an empty array falls
        // through to false.
        for (int transportType : transportTypes) {
            if (networkCapabilities.hasTransport(transportType)) {
                return true;
            }
        }
        return false;
    }
}
