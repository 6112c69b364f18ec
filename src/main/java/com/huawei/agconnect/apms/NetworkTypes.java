/*
 * Sorts the device's active connection into "none", "wifi", a mobile generation from "2G" to "5G",
 * or "unknown". getNetworkType reads the active NetworkInfo from ConnectivityManager and returns
 * "none" when there is none or it is not connected. Wi-Fi-like transport types come back as
 * "wifi". For mobile types, the subtype is looked up in generationBySubtype, with a switch for two
 * subtypes the table leaves out. Every other transport type yields "unknown".
 */
package com.huawei.agconnect.apms;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.huawei.agconnect.apms.log.AgentLog;
import com.huawei.agconnect.apms.log.AgentLogManager;

import java.util.HashMap;

public final class NetworkTypes {
    public static final AgentLog log = AgentLogManager.getAgentLog();
    /**
     * Built once at class load by an anonymous subclass's initializer, keyed by TelephonyManager
     * subtype; any subtype missing from it reads as "unknown".
     */
    public static final HashMap<Integer, String> generationBySubtype = new HashMap<Integer, String>() {
        {
            put(TelephonyManager.NETWORK_TYPE_GPRS, "2G");
            put(TelephonyManager.NETWORK_TYPE_EDGE, "2G");
            put(TelephonyManager.NETWORK_TYPE_CDMA, "2G");
            put(TelephonyManager.NETWORK_TYPE_1xRTT, "2G");
            put(TelephonyManager.NETWORK_TYPE_IDEN, "2G");

            put(TelephonyManager.NETWORK_TYPE_UMTS, "3G");
            put(TelephonyManager.NETWORK_TYPE_HSDPA, "3G");
            put(TelephonyManager.NETWORK_TYPE_HSUPA, "3G");
            put(TelephonyManager.NETWORK_TYPE_HSPA, "3G");
            put(TelephonyManager.NETWORK_TYPE_HSPAP, "3G");
            put(TelephonyManager.NETWORK_TYPE_EVDO_0, "3G");
            put(TelephonyManager.NETWORK_TYPE_EVDO_A, "3G");
            put(TelephonyManager.NETWORK_TYPE_EVDO_B, "3G");
            put(TelephonyManager.NETWORK_TYPE_EHRPD, "3G");

            put(TelephonyManager.NETWORK_TYPE_LTE, "4G");

            // NR is mapped only on API 29 and up; older SDKs report it as "unknown".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(TelephonyManager.NETWORK_TYPE_NR, "5G");
            }

        }
    };

    /**
     * Needs a non-null Context.
     */
    public static String getNetworkType(Context ctx) {
        NetworkInfo networkInfo = null;
        int i;
        String Type = "unknown";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
        } catch (Throwable e) {
            try {
                log.warn("cannot get network state, ensure permission android.permission.ACCESS_NETWORK_STATE in the manifest: " + e.getMessage());
            } catch (Throwable e1) {
                return Type;
            }
        }
        if (networkInfo == null || (networkInfo != null && !networkInfo.isConnected())) {
            return "none";
        }
        // Bluetooth and Ethernet are reported as "wifi" too, not as a separate kind.
        int[] WIFI = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_WIMAX, ConnectivityManager.TYPE_BLUETOOTH, ConnectivityManager.TYPE_ETHERNET};
        if (networkInfo != null) {
            for (i = 0; i < 4; i++) {
                if (WIFI[i] == networkInfo.getType()) {
                    return "wifi";
                }
            }
        }
        int[] MOBILE = {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_MMS, ConnectivityManager.TYPE_MOBILE_SUPL, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI};

        if (networkInfo != null) {
            for (i = 0; i < 5; i++) {
                if (MOBILE[i] == networkInfo.getType()) {
                    // Example: a mobile connection with subtype NETWORK_TYPE_LTE finds "4G" in the
                    // table and returns it.
                    int subType = networkInfo.getSubtype();

                    if (generationBySubtype.containsKey(subType)) {
                        Type = generationBySubtype.get(subType);
                    }

                    // Subtypes not in the table, known from API 25 on
                    if (Type.equals("unknown") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        // Example: NETWORK_TYPE_GSM on API 25 or later becomes "2G" here. On older
                        // APIs it stays "unknown".
                        switch (subType) {
                            case TelephonyManager.NETWORK_TYPE_GSM:
                                Type = "2G";
                                break;
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                Type = "3G";
                                break;
                        }
                    }
                    // Returns on the first mobile match, even when no generation was found and the
                    // value is still "unknown".
                    return Type;
                }
            }
        }
        // Reached for connected transport types in neither list.
        return "unknown";
    }
}
