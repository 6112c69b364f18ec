// Stand-in for the network SDK's network helper: the active network's type and state, and the
// Wi-Fi and LTE signal strengths, read from the platform. Types: 0 none, 1 Wi-Fi, 2 to 4 mobile
// 2G/3G/4G, 5 mobile 5G, -1 other.
package com.huawei.hms.framework.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return -1;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 3;
        }
    }

    public static NetworkInfo.DetailedState getNetworkStatus(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? NetworkInfo.DetailedState.DISCONNECTED : info.getDetailedState();
    }

    public static int getWifiRssi(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm == null || wm.getConnectionInfo() == null ? 0 : wm.getConnectionInfo().getRssi();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static int getMobileRsrp(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            SignalStrength strength = tm == null ? null : tm.getSignalStrength();
            if (strength != null) {
                for (CellSignalStrength cell : strength.getCellSignalStrengths()) {
                    if (cell instanceof CellSignalStrengthLte) {
                        int rsrp = ((CellSignalStrengthLte) cell).getRsrp();
                        return rsrp == CellInfo.UNAVAILABLE ? 0 : rsrp;
                    }
                }
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return 0;
    }
}
