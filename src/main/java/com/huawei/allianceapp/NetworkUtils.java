package com.huawei.allianceapp;

import android.content.Context;
import android.net.NetworkCapabilities;

import com.huawei.alliance.base.utils.NetworkUtil;

/**
 * Network state checks of the app screens, read from the system's connectivity service.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * True when the device has a connected network; false for a null context.
     */
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }

    public static boolean isMobileNetwork(Context context) {
        return NetworkUtil.isCellularNetwork(context);
    }

    public static boolean isWifiConnected(Context context) {
        return context != null && NetworkUtils2.hasActiveTransport(context, new int[] {NetworkCapabilities.TRANSPORT_WIFI});
    }
}
