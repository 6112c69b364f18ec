/*
 * Describes one service version as a Serializable record. It holds a nested ServiceInfo, a
 * regional flag, the last audit result, a package ID list, a region name, the release type, the
 * service state, a serial number, an update time and a version number. The accessors only store
 * and return fields. Nothing here checks the flags, orders versions or parses times.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;
import java.util.List;

public class VersionInfo implements Serializable {
    /**
     * Keeps serialized instances readable for as long as the fields stay compatible.
     */
    private static final long serialVersionUID = -2562707923726861414L;

    /**
     * 服务信息.
     */
    private ServiceInfo serviceInfo;

    /**
     * 是否为区域版本.
     */
    private int isRegionalVersion;

    /**
     * 最后一次审核结果.
     */
    private String lastAuditResult;

    /**
     * 服务包ID列表.
     */
    private List<String> pkgIds;

    /**
     * 区域名称.
     */
    private String regionName;

    /**
     * 发布类型.
     */
    private int releaseType;

    /**
     * 服务状态.
     */
    private int serviceState;

    /**
     * 服务版本序列号.
     */
    private String srvSerialNo;

    /**
     * 更新的时间.
     */
    private String updateTime;

    /**
     * 版本号.
     */
    private String versionNumber;

    /**
     * Kept as an int rather than a boolean, so it reads 0 until set and accepts any value.
     */
    public int getIsRegionalVersion() {
        return isRegionalVersion;
    }

    public String getLastAuditResult() {
        return lastAuditResult;
    }

    /**
     * Returns the stored list reference, or null if it was never set.
     */
    public List<String> getPkgIds() {
        return pkgIds;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getReleaseType() {
        return releaseType;
    }

    /**
     * When non-null, the ServiceInfo must itself be Serializable, or writing this object fails.
     */
    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public int getServiceState() {
        return serviceState;
    }

    public String getSrvSerialNo() {
        return srvSerialNo;
    }

    /**
     * Kept as text, so nothing in this class compares or orders versions by time.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setIsRegionalVersion(int isRegionalVersion) {
        this.isRegionalVersion = isRegionalVersion;
    }

    public void setLastAuditResult(String lastAuditResult) {
        this.lastAuditResult = lastAuditResult;
    }

    /**
     * Stores the caller's list as given; the list must also be serializable for writing this
     * object to succeed.
     */
    public void setPkgIds(List<String> pkgIds) {
        this.pkgIds = pkgIds;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setReleaseType(int releaseType) {
        this.releaseType = releaseType;
    }

    public void setServiceInfo(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
    }

    public void setSrvSerialNo(String srvSerialNo) {
        this.srvSerialNo = srvSerialNo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
