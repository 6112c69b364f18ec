/*
 * Answers two connectivity questions through the system ConnectivityManager. The first is whether
 * the active network uses a cellular transport. The second is whether an active network is
 * connected at all. Both return false rather than a result when the service or network data is
 * missing. Only the connection check also guards against a null context and catches exceptions.
 */
package com.huawei.alliance.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.huawei.alliance.base.log.AlianceAppLog;

/**
 * 网络工具类
 *
 */
public class NetworkUtil {
    public static final String TAG = "NetworkUtil";

    /**
     * 获取网络连接管理类
     *
     * @param context context
     * @return ConnectivityManager
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        // This may be null, so both checks test it before use.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 是否蜂窝网络
     *
     * @param context context
     * @return boolean
     */
    public static boolean isCellularNetwork(Context context) {
        ConnectivityManager connectivityMgr = getConnectivityManager(context);
        boolean isCellular = false;
        if (connectivityMgr != null) {
            // When there is no active network or no capabilities, isCellular stays false.
            NetworkCapabilities networkCapabilities = connectivityMgr.getNetworkCapabilities(connectivityMgr.getActiveNetwork());
            if (networkCapabilities != null) {
                // A network with several transports still counts as long as cellular is one of
                // them.
                isCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            }
        }
        return isCellular;
    }

    /**
     * 判断设备是否接入网络
     *
     * @param context 公共context
     * @return true表示网络已经连接
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityMgr = getConnectivityManager(context);
        if (connectivityMgr == null) {
            return false;
        }

        boolean isConnected = false;
        try {
            NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();
            // A missing NetworkInfo or a network that is still connecting both count as not
            // connected.
            isConnected = (networkInfo != null && networkInfo.isConnected());
        } catch (Exception e) {
            // Any failure while querying is logged and the method returns false.
            AlianceAppLog.logWarning(TAG, "fail to check network connection");
        }
        return isConnected;
    }
}
