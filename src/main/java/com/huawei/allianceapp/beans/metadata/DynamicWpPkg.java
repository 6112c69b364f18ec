/*
 * Adds the package fields specific to a dynamic wallpaper to BaseExtPkg, covering the APK's
 * identity, its versions, screen fit and permissions. Each accessor only reads or writes its
 * public field, so no value is checked or derived here.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.beans.metadata.base.BaseExtPkg;

/**
 * 动态壁纸特有扩展属性类
 */
public class DynamicWpPkg extends BaseExtPkg {
    /**
     * 从Apk获取的应用名称
     */
    public String appNameFromApk;

    /**
     * Apk扩展信息
     */
    public String apkExt;

    /**
     * 包名
     */
    public String packageName;

    /**
     * 适配的屏幕分辨率
     */
    public String screenResolution;

    /**
     * 敏感权限汇总
     */
    public String totalSensitivePermission;

    /**
     * 动态壁纸版本号
     */
    public long versionCode;

    /**
     * 版本号
     */
    public String versionNumber;

    public String getApkExt() {
        return apkExt;
    }

    public String getAppNameFromApk() {
        return appNameFromApk;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getScreenResolution() {
        return screenResolution;
    }

    public String getTotalSensitivePermission() {
        return totalSensitivePermission;
    }

    /**
     * versionCode is a long and versionNumber is a string; only versionCode compares by numeric
     * value, since comparing the text puts "10" before "9".
     */
    public long getVersionCode() {
        return versionCode;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setApkExt(String apkExt) {
        this.apkExt = apkExt;
    }

    public void setAppNameFromApk(String appNameFromApk) {
        this.appNameFromApk = appNameFromApk;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    /**
     * Held as one summary string; any list form of the permissions must be parsed by the caller.
     */
    public void setTotalSensitivePermission(String totalSensitivePermission) {
        this.totalSensitivePermission = totalSensitivePermission;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
