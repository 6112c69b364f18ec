/*
 * Decides whether the XR feature package can be used, and creates the feature object.
 * createXrKitFeature logs the SDK details and returns a new XrKitFeature on every call, with no
 * caching. isXrKitExist looks up the package named by IXrKitFeature.PACKAGE and accepts it only
 * when its version code is at least MIN_COMPATIBLE_XRKIT_VERSION_CODE. The class holds no mutable
 * state.
 */
package com.huawei.featurelayer.sharedfeature.xrkit.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.huawei.allianceapp.XrKitFeature;

/**
 * xrkit 工厂类
 *
 */
public final class XrKitFeatureFactory {

    public static final String TAG = "XrKit_" + XrKitFeatureFactory.class.getSimpleName();

    /**
     * Lowest installed package version code that isXrKitExist accepts; the comparison is
     * inclusive, so version 7 passes and 6 fails.
     */
    public static final int MIN_COMPATIBLE_XRKIT_VERSION_CODE = 0x7;

    /**
     * 创建xrkitFeature
     * @return IXrKitFeature
     */
    public static IXrKitFeature createXrKitFeature() {
        Log.i(TAG, "create xrkit feature");
        Log.i(TAG, "SDK version name: [1.0.0.0]");
        Log.i(TAG, "SDK version code: [10]");
        Log.i(TAG, "Required min Apk version code:" + MIN_COMPATIBLE_XRKIT_VERSION_CODE);
        return new XrKitFeature();
    }

    /**
     * 是否安装xrkit
     * @param context context
     * @return 是否安装xrkit
     */
    public static boolean isXrKitExist(Context context) {
        Log.i(TAG, "is xrkit exist");
        // A null context is reported as an exception rather than as a false result.
        if (null == context) {
            throw new IllegalStateException("must call init firstly.");
        }
        boolean isApkCompatible = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (null == packageManager) {
                return false;
            }
            PackageInfo packageInfo = packageManager.getPackageInfo(IXrKitFeature.PACKAGE, 0);
            long versionCode;
            // From API level 28 the full long version code is read; older levels only expose the
            // int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                // 只支持apk小于Int的最大值。
                versionCode = packageInfo.versionCode;
            }
            if (versionCode >= MIN_COMPATIBLE_XRKIT_VERSION_CODE) {
                isApkCompatible = true;
            } else {
                Log.w(TAG, "installed xrkit apk is not compatible. Required min apk version is " + MIN_COMPATIBLE_XRKIT_VERSION_CODE + " current is "
                        + versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package leaves isApkCompatible false, so the method returns false instead
            // of throwing.
            Log.w(TAG, "xrkit apk is not installed.");
        }
        return isApkCompatible;
    }
    /**
     * 释放feature
     * @param feature 需要释放的feature
     */
    public static void releaseFeature(IXrKitFeature feature) {
        Log.i(TAG, "release feature.");
    }
}
