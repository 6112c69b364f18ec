/*
 * Answers whether the device has a connected network. It goes from a context to the
 * ConnectivityManager system service, then to that service's active NetworkInfo. A null context, a
 * missing service, no active network or any exception all yield false.
 */
package com.huawei.hms.hem.scanner.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.allianceapp.AppLog;

/**
 * Network checker.
 *
 */
public class NetworkUtil {
    /**
     * get Connectivity Manager
     *
     * @param ctx global context
     * @return Connectivity Manager
     */
    private static ConnectivityManager getConnMgr(Context ctx) {
        return (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Check network condition.
     */
    public static boolean isNetworkConnected(Context ctx) {
        if (ctx == null) {
            return false;
        }
        ConnectivityManager connectivity = getConnMgr(ctx);
        if (connectivity == null) {
            return false;
        }

        // Any exception, such as a SecurityException when the network-state permission is absent,
        // is logged and reported as offline.
        try {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            AppLog.logWarning("ContentValues", "fail to check network connection");
            return false;
        }
    }
}
