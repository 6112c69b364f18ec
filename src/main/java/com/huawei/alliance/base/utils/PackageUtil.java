/*
 * Looks up package metadata through the PackageManager and reads the running app's version code
 * from it. getVersionCode passes the app's own package name to getPackageInfo. getPackageInfo
 * reports every failure as null, and getVersionCode reports every failure as 0.
 */
package com.huawei.alliance.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.alliance.base.log.AlianceAppLog;

/**
 * Helper class for package
 *
 */
public class PackageUtil {
    private static final String TAG = "PackageUtil";

    /**
     * 获取应用包信息
     *
     * @param context context
     * @param packageName 包名
     * @return PackageInfo
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        // The check keeps the string concatenation from running when verbose logging is off.
        if (AlianceAppLog.isLoggable()) {
            AlianceAppLog.logVerbose(TAG, "getPackageInfo, packageName:" + packageName);
        }
        PackageInfo packageInfo = null;
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        try {
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // GET_META_DATA asks for the package's meta-data bundle along with the basic
                    // info.
                    packageInfo = packageManager.getPackageInfo(packageName,
                            PackageManager.GET_META_DATA);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown or uninstalled package ends up here, and the method then falls through to
            // return null.
            AlianceAppLog.logWarning(TAG, "getPackageInfo NameNotFoundException");
        } catch (Exception e) {
            AlianceAppLog.logWarning(TAG, "getPackageInfo Exception");
        }

        return packageInfo;
    }

    /**
     * 获取应用版本号
     *
     * @param context context
     * @return 版本号，获取失败返回0
     */
    public static long getVersionCode(Context context) {
        // get app version code
        if (context == null) {
            AlianceAppLog.logWarning(TAG, "getVersionCode context is null");
            return 0;
        }
        PackageInfo packageInfo = getPackageInfo(context, context.getPackageName());
        if (packageInfo == null) {
            AlianceAppLog.logWarning(TAG, "packageInfo is null");
            return 0;
        }
        // From API 28 the long code also carries the major version in its upper 32 bits. Older
        // releases only have the int field, which widens to long here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return packageInfo.getLongVersionCode();
        } else {
            return packageInfo.versionCode;
        }
    }
}
