package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.AppApk;
import com.huawei.allianceapp.beans.metadata.AppInfo;
import com.huawei.allianceapp.beans.metadata.AppRpk;

/**
 * Application details response
 *
 */
public class GetAppDetailRsp extends BaseRsp {
    /**
     * APK information
     */
    private AppApk appApk;

    /**
     * Application information
     */
    private AppInfo appInfo;

    /**
     * RPK information
     */
    private AppRpk appRpk;

    /**
     * Obtain APK application information.
     *
     * @return appApk
     */
    public AppApk getAppApk() {
        // appApk and appRpk are separate fields, each null until set; nothing here requires either
        // one to be present.
        return appApk;
    }

    /**
     * Obtain application information.
     *
     * @return appInfo
     */
    public AppInfo getAppInfo() {
        // appInfo is also null until set, independently of the package fields.
        return appInfo;
    }

    /**
     * Obtain the RPK information.
     *
     * @return appRpk
     */
    public AppRpk getAppRpk() {
        // Returned as stored; a null here is not replaced by a default.
        return appRpk;
    }

    /**
     * Set the APK application information.
     *
     * @param appApk APK application package information
     */
    public void setAppApk(AppApk appApk) {
        // Stored by reference, so later changes to the passed object show here.
        this.appApk = appApk;
    }

    /**
     * Set the application information.
     *
     * @param appInfo application information
     */
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Set the RPK information.
     *
     * @param appRpk RPK information
     */
    public void setAppRpk(AppRpk appRpk) {
        this.appRpk = appRpk;
    }
}
