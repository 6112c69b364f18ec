/*
 * One app row of the app analysis list. It holds a numeric appId plus the name, icon, app type,
 * device type and download figures, all of them kept as strings.
 */
package com.huawei.allianceapp.beans.metadata;

public class AppAnalyseAppItem {
    /**
     * A long, so ids beyond the int range keep their value.
     */
    private long appId;
    private String appName;
    private String appIcon;
    private String appType;
    private String deviceType;
    /**
     * The download count is kept as a string, exactly as received; nothing in this class parses it
     * as a number.
     */
    private String appDownloadTimes;
    private String appDownloadType;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getAppDownloadTimes() {
        return appDownloadTimes;
    }

    public void setAppDownloadTimes(String appDownloadTimes) {
        this.appDownloadTimes = appDownloadTimes;
    }

    public String getAppDownloadType() {
        return appDownloadType;
    }

    public void setAppDownloadType(String appDownloadType) {
        this.appDownloadType = appDownloadType;
    }
}
