/*
 * Gathers network-diagnostic inputs for an Android app. It probes a target URL over HTTPS and
 * reports either the status code or a mapped error code. It also picks a random endpoint from a
 * GRS service lookup, reads the app ID from manifest metadata, and samples device conditions:
 * power saver, doze, battery-optimization whitelisting, app standby, data saver and connectivity.
 * All methods are static and share the SSL factory, app ID and validity flag as static state.
 * getConnectDetail sends whatever appId holds when it runs, so getAppID must run first for the
 * App-ID header to carry a value.
 */
package com.huawei.hms.framework.netdiag.util;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ExceptionCode;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.netdiag.info.ResponseInfo;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactoryNew;
import com.huawei.secure.android.common.ssl.hostname.StrictHostnameVerifier;

import java.io.IOException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class NetDiagUtil {
    public static final String TAG = "NetDiagUtil";

    /**
     * 省电模式中保存的键值
     */
    public static final String SMART_MODE_STATUS = "SmartModeStatus";

    /**
     * Rebuilt on every getConnectDetail call; if creation throws, it keeps its previous value,
     * which may still be null.
     */
    public static SSLSocketFactory sslSocketFactory;

    /**
     * Cached app ID sent as the App-ID header; filled lazily by getAppID from manifest metadata
     * and empty until then.
     */
    public static String appId = "";

    public static String APP_KEY = "DETECT_APP_ID";

    /**
     * Turns false once the manifest lacks a String under APP_KEY and never resets, so later
     * getAppID calls return "" without reading the manifest again.
     */
    public static boolean isAppValid = true;

    /**
     * create https
     *
     * @param target target
     * @return responseInfo
     */
    public static ResponseInfo getConnectDetail(Context context, String target) {
        try {
            // Creation failures are only logged here; a factory still null is caught by the check
            // below and reported through the same error-code path as other IOExceptions.
            sslSocketFactory = SecureSSLSocketFactoryNew.b(context);
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException
            | KeyManagementException | IllegalAccessException exc) {
            Logger.w(TAG, "catch exception when create sslSocketFactory", exc);
        }
        ResponseInfo responseInfo = new ResponseInfo();

        HttpsURLConnection connection = null;
        try {
            // MalformedURLException is an IOException, so a badly formed target also ends in the
            // catch below with a mapped error code.
            URL url = new URL(target);
            connection = (HttpsURLConnection) url.openConnection();
            connection.addRequestProperty("App-Name", context.getPackageName());
            connection.addRequestProperty("App-ID", appId);
            connection.setRequestMethod("POST");
            if (sslSocketFactory == null) {
                throw new IOException("sslSocketFactory is null");
            }
            connection.setSSLSocketFactory(sslSocketFactory);
            connection.setHostnameVerifier(new StrictHostnameVerifier());
            // getResponseCode sends the request; no body is written or read, so only the status
            // code (for example 200) is recorded.
            responseInfo.setResponseCode(connection.getResponseCode());
        } catch (IOException exception) {
            Logger.d(TAG, "connection query fail");
            // ExceptionCode turns the failure into a number stored in the same response-code
            // field, so callers get one int for both HTTP statuses and failures.
            responseInfo.setResponseCode(ExceptionCode.getErrorCodeFromException(exception));
        } finally {
            // connection is still null when building the URL or opening the connection threw.
            if (null != connection) {
                connection.disconnect();
            }
        }
        return responseInfo;
    }

    /**
     * get randomDomain
     *
     * @param context context
     * @return randomDomain
     */
    public static String getDomainByCountryCode(Context context) {
        Logger.d(TAG, "entry to getDomainName function");
        String randomMainDomain = "";
        GrsBaseInfo grsInfo = new GrsBaseInfo();
        GrsClient grsClient = new GrsClient(context, grsInfo);
        // Looks up every URL registered for the networkcheck service name; the result maps keys to
        // URLs.
        Map<String, String> multiGrsUrls = grsClient.synGetGrsUrls("com.huawei.cloud.networkcheck");
        if (multiGrsUrls != null && !multiGrsUrls.isEmpty()) {
            SecureRandom random = new SecureRandom();
            // Picks one entry at random: with 3 entries, nextInt(3) yields 0 to 2, which indexes
            // the key list copied from keySet. A null or empty map leaves the result "".
            int group = random.nextInt(multiGrsUrls.size());
            ArrayList<String> keys = new ArrayList<>(multiGrsUrls.keySet());
            randomMainDomain = multiGrsUrls.get(keys.get(group));
            Logger.d(TAG, "domain in random: " + randomMainDomain);
        }
        return randomMainDomain;
    }

    /**
     * get AppId
     *
     * @param context context
     * @return AppId
     */
    public static String getAppID(Context context) {
        if (!isAppValid) {
            Logger.i(TAG, "app id is invalid");
            return "";
        }
        // The manifest is read only while the cached ID is empty; a non-empty ID is returned as
        // is.
        if (TextUtils.isEmpty(appId)) {
            ApplicationInfo info = null;
            try {
                info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException ex) {
                // A missing package leaves info null, so appId stays empty and isAppValid stays
                // true, and the next call tries again.
                Logger.d(TAG, "error in get appinfo");
            }
            if (info != null) {
                // metaData is null when the manifest declares no meta-data. That case, like a
                // non-String value such as a number, marks the app invalid for good.
                Object metaObj = info.metaData != null ? info.metaData.get(APP_KEY) : null;
                if (metaObj instanceof String) {
                    appId = (String) metaObj;
                } else {
                    Logger.i(TAG, "app id is invalid");
                    isAppValid = false;
                }
            }
        }
        return appId;
    }

    /**
     * 获取省电模式
     *
     * @return int
     */
    public static int readPowerSaverMode(Context context) {
        if (context == null) {
            Logger.i(TAG, "readPowerSaverMode Context is null!");
            return 0;
        }
        // The system setting is read first, and any non-zero value is returned unchanged.
        int status = Settings.System.getInt(context.getContentResolver(), SMART_MODE_STATUS, 0);

        // A setting of 0 or an absent one falls back to PowerManager: power save on gives 4,
        // otherwise 0. Below API 21 the result stays 0.
        if (status == 0) {
            PowerManager powerManager = null;
            Object object = context.getSystemService(Context.POWER_SERVICE);
            if (object instanceof PowerManager) {
                powerManager = (PowerManager) object;
            }
            if (powerManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    status = powerManager.isPowerSaveMode() ? 4 : 0;
                } else {
                    Logger.i(TAG, "readPowerSaverMode is control by version!");
                }
            }
        }
        return status;
    }

    /**
     * 打盹模式是否触发
     *
     * @return boolean
     */
    public static boolean isDozeIdleMode(Context context) {
        if (context == null) {
            Logger.i(TAG, "isDozeIdleMode Context is null!");
            return false;
        }
        PowerManager powerManager = null;

        Object object = context.getSystemService(Context.POWER_SERVICE);
        if (object instanceof PowerManager) {
            powerManager = (PowerManager) object;
        }
        if (powerManager != null) {
            // isDeviceIdleMode exists from API 23, so earlier versions report not idle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return powerManager.isDeviceIdleMode();
            } else {
                Logger.i(TAG, "isDozeIdleMode is version control state!");
                return false;
            }
        } else {
            Logger.i(TAG, "isDozeIdleMode powerManager is null!");
            return false;
        }
    }

    /**
     * 是否添加白名单
     *
     * @return boolean
     */
    public static boolean isWhilteList(Context context) {
        if (context == null) {
            Logger.i(TAG, "isWhilteList Context is null!");
            return false;
        }
        PowerManager powerManager = null;
        Object object = context.getSystemService(Context.POWER_SERVICE);
        if (object instanceof PowerManager) {
            powerManager = (PowerManager) object;
        }
        context.getSystemService(Context.POWER_SERVICE);
        String packagename = context.getPackageName();
        if (powerManager == null) {
            Logger.i(TAG, "isWhilteList powerManager is null!");
            return false;
        }

        // isIgnoringBatteryOptimizations exists from API 23, so earlier versions report not
        // whitelisted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return powerManager.isIgnoringBatteryOptimizations(packagename);
        } else {
            return false;
        }
    }

    /**
     * 是否是(闲置模式)
     *
     * @param context context
     * @return boolean
     */
    public static boolean isAppIdleMode(Context context) {
        if (context == null) {
            Logger.i(TAG, "isAppIdleMode Context is null!");
            return false;
        }
        String packageName = context.getPackageName();
        UsageStatsManager usageStatsManager = null;
        // The stats manager is fetched only from API 22 up, so on API 21 and below it stays null
        // and the method returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Logger.i(TAG, "isAppIdleMode statsManager is null!");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Object object = context.getSystemService(Context.USAGE_STATS_SERVICE);
            if (!(object instanceof UsageStatsManager)) {
                return false;
            }
            usageStatsManager = (UsageStatsManager) object;
        }
        if (usageStatsManager == null) {
            Logger.i(TAG, "isAppIdleMode statsManager is null!");
            return false;
        }
        // isAppInactive exists from API 23, so on API 22 the manager is present but the result is
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return usageStatsManager.isAppInactive(packageName);
        } else {
            return false;
        }
    }

    /**
     * 获取省流量模式
     *
     * @param context context
     * @return int
     */
    public static int readDataSaverMode(Context context) {
        if (context == null) {
            Logger.i(TAG, "readDataSaverMode manager is null!");
            return 0;
        }
        // Stays 0 unless the active network is metered and the API level is 24 or higher; only
        // then does it hold the platform's restrict-background status.
        int restrictBackgroundStatus = 0;
        Object object = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager = null;
        if (object instanceof ConnectivityManager) {
            manager = (ConnectivityManager) object;
        }
        if (manager == null) {
            Logger.i(TAG, "readDataSaverMode Context is null!");
            return 0;
        }

        // isActiveNetworkMetered exists from API 16; below that the status stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (manager.isActiveNetworkMetered()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    restrictBackgroundStatus = manager.getRestrictBackgroundStatus();
                }
            } else {
                Logger.v(TAG, "ConnectType is not Mobile Network!");
            }
        }
        return restrictBackgroundStatus;
    }

    /**
     * is network available
     *
     * @param context context
     * @return boolean
     */
    public static boolean networkIsConnected(Context context) {
        if (context == null) {
            Logger.i(TAG, "networkIsConnected Context is null!");
            return false;
        }

        ConnectivityManager connectivityManager = null;
        Object object = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (object instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager) object;
        }
        if (connectivityManager == null) {
            Logger.i(TAG, "networkIsConnected ConnectivityManager is null!");
            return false;
        }
        // getActiveNetworkInfo can throw SecurityException without the network-state permission,
        // and that case is reported as not connected.
        try {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            // Null active network info means there is no default network, so the result is false.
            if (netInfo == null) {
                Logger.i(TAG, "networkIsConnected netInfo is null!");
                return false;
            } else {
                return netInfo.isConnected();
            }
        } catch (SecurityException exception) {
            return false;
        }
    }
}
