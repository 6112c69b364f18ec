/*
 * Looks up an installed package's PackageInfo, including meta-data, through PackageManager. The
 * lookup returns null for an empty name, a null context, a null PackageManager, a missing package
 * or any other exception, with a warning logged for the exceptions. getVersionName and
 * getVersionCode build on this lookup, and getVersionCode uses the calling app's own package.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

public class PackageUtils {

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        // The check avoids building the log message when verbose logging is off.
        if (AppLog.isLoggable()) {
            AppLog.logVerbose("PackageUtil", "getPackageInfo, packageName:" + packageName);
        }
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        // This stays null when the manager is null or the lookup throws.
        PackageInfo packageInfo = null;
        if (context == null) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // The returned info includes meta-data.
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.logWarning("PackageUtil", "getPackageInfo NameNotFoundException");
        } catch (Exception e) {
            AppLog.logWarning("PackageUtil", "getPackageInfo Exception");
        }
        return packageInfo;
    }

    /**
     * The installed package's versionName, or null when it is not installed.
     */
    public static String getVersionName(Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo(context, packageName);
        return packageInfo == null ? null : packageInfo.versionName;
    }

    public static long getVersionCode(Context context) {
        if (context == null) {
            AppLog.logWarning("PackageUtil", "getVersionCode context is null");
            // 0 means the version could not be read.
            return 0L;
        }
        PackageInfo packageInfo = getPackageInfo(context, context.getPackageName());
        if (packageInfo == null) {
            AppLog.logWarning("PackageUtil", "packageInfo is null");
            return 0L;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below API 28 only the int versionCode exists; it is widened to long.
            return packageInfo.versionCode;
        } else {
            // From API 28 on, getLongVersionCode includes the major version in the high 32 bits.
            return packageInfo.getLongVersionCode();
        }
    }
}
