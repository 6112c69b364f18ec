/*
 * Describes one version of a service: package version, version number, state, release type, a
 * multi-APK flag and an update time string. It turns that string into a millisecond timestamp on
 * demand. The timestamp is computed on the first call to getUpdateTimestamp and kept in the
 * object, so it is serialized along with the other fields.
 */
package com.huawei.allianceapp.beans.metadata;

import com.huawei.allianceapp.AppLog;
import com.huawei.alliance.base.utils.TimeUtil;

import java.io.Serializable;
import java.util.Date;

public class ServiceVersionInfo implements Serializable {
    private static final long serialVersionUID = -97561695246968467L;

    private static final String TAG = "ServiceVersionInfo";

    /**
     * 软件包版本号
     */
    private String pkgVersion;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 更新时间戳
     */
    private long updateTimestamp;

    /**
     * 版本号
     */
    private String versionNumber;

    /**
     * 服务状态
     */
    private int serviceState;

    /**
     * 发布类型
     */
    private int releaseType;

    /**
     * MultiApk标识
     */
    private int multiApkFlag;

    public int getMultiApkFlag() {
        return multiApkFlag;
    }

    public String getPkgVersion() {
        return pkgVersion;
    }

    public int getReleaseType() {
        return releaseType;
    }

    public int getServiceState() {
        return serviceState;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * 取updateTime的时间戳
     */
    public long getUpdateTimestamp() {
        // A nonzero value is returned from the cache. A value of 0 means the time has not yet been
        // computed or could not be parsed, so a failed parse is retried on every call.
        if (updateTimestamp != 0) {
            return updateTimestamp;
        }
        Date date= TimeUtil.parseDateTime(updateTime);
        // A null result from TimeUtil.parseDateTime is treated as a failed parse: 0 is stored and
        // returned, so callers must treat 0 as no time.
        if (date == null) {
            AppLog.logDebug(TAG, "date format failed.");
            updateTimestamp = 0;
        } else {
            updateTimestamp = date.getTime();
        }
        return updateTimestamp;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setMultiApkFlag(int multiApkFlag) {
        this.multiApkFlag = multiApkFlag;
    }

    public void setPkgVersion(String pkgVersion) {
        this.pkgVersion = pkgVersion;
    }

    public void setReleaseType(int releaseType) {
        this.releaseType = releaseType;
    }

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
