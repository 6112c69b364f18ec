/*
 * Summarizes one app: icon, name, package name, several int type and state codes, an update time,
 * a raw remote-config JSON string, and lists of ServiceVersionInfo and VersionInfo entries. It is
 * Serializable and marked for Gson, where the appID field is bound by an explicit key while by
 * default Gson matches the other fields by their Java names. Accessors store and return values as
 * given, with no validation.
 */
package com.huawei.allianceapp.beans.metadata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppAbsInfo implements Serializable {

    /**
     * Fixed at 1; changing it makes previously serialized AppAbsInfo data unreadable, because
     * deserialization fails on a version mismatch.
     */
    private static final long serialVersionUID = 1L;

    private String appIcon;
    /**
     * Kept as a long, unlike the int app ID of AllAppOverviewItem, so IDs beyond Integer.MAX_VALUE
     * (2147483647) fit here; the annotation keeps the JSON key as "appID".
     */
    @SerializedName("appID")
    private long appID;
    private String appName;
    private String packageName;
    private int prodType;
    private String updateTime;
    /**
     * Held as an unparsed string; callers must parse it themselves and handle null or malformed
     * text.
     */
    private String remoteConfigJson;
    private int packageType;
    private int deviceType;
    private int appState;

    /**
     * Both lists are null until set, and the setters store the caller's reference, so later
     * changes to that list show through this object.
     */
    private List<ServiceVersionInfo> serviceVersionList;
    private List<VersionInfo> versionInfoList;

    public String getAppIcon() {
        return appIcon;
    }

    public long getAppId() {
        return appID;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppState() {
        return appState;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPackageType() {
        return packageType;
    }

    public int getProdType() {
        return prodType;
    }

    public String getRemoteConfigJson() {
        return remoteConfigJson;
    }

    public List<ServiceVersionInfo> getServiceVersionList() {
        return serviceVersionList;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<VersionInfo> getVersionInfoList() {
        return versionInfoList;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppId(long appID) {
        this.appID = appID;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppState(int appState) {
        this.appState = appState;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public void setProdType(int prodType) {
        this.prodType = prodType;
    }

    public void setRemoteConfigJson(String remoteConfigJson) {
        this.remoteConfigJson = remoteConfigJson;
    }

    public void setServiceVersionList(List<ServiceVersionInfo> serviceVersionList) {
        this.serviceVersionList = serviceVersionList;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionInfoList(List<VersionInfo> versionInfoList) {
        this.versionInfoList = versionInfoList;
    }
}
