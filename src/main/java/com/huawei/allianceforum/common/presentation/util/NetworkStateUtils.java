/*
 * Answers whether the device's active network uses one of a given set of transports.
 * isNetworkConnected fixes that set to Wi-Fi, cellular and Ethernet and passes it to
 * hasActiveTransport, which walks from the connectivity service to the active network and then to
 * its capabilities.
 */
package com.huawei.allianceforum.common.presentation.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * 网络状态工具类
 */
public class NetworkStateUtils {

    /**
     * 网络是否连接
     *
     * @param context context
     * @return true:connected, otherwise false
     */
    public static boolean isNetworkConnected(Context context) {
        // An active network whose capabilities report none of these three transports counts as not
        // connected.
        int[] networkTypeArray = {
                NetworkCapabilities.TRANSPORT_WIFI,
                NetworkCapabilities.TRANSPORT_CELLULAR,
                NetworkCapabilities.TRANSPORT_ETHERNET
        };
        return hasActiveTransport(context, networkTypeArray);
    }

    /**
     * 检查使用的网络是否符合指定的传输能力
     *
     * @param context   context
     * @param transport transport type.
     * @return true if connected to the given transport type, false if not.
     */
    public static boolean hasActiveTransport(Context context, int[] transport) {
        // Each lookup that yields null (the service, the active network or its capabilities)
        // returns false rather than throwing.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            Network network = cm.getActiveNetwork();
            if (network == null) {
                return false;
            } else {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                if (networkCapabilities == null) {
                    return false;
                }
                // The first matching transport returns true; an empty array always yields false.
                for (int item : transport) {
                    if (networkCapabilities.hasTransport(item)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
