/*
 * Holds the core record of one service version: the owning user, a serial number, a version
 * string, an item number, a flag, an attribute string, and creation and update times kept as
 * strings. It is Serializable and is the base of ServiceInfo, which adds more fields. Stored or
 * sent forms can be read back only while the explicit serialVersionUID stays unchanged.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

public class Service implements Serializable {
    private static final long serialVersionUID = -1819214372267191021L;

    /**
     * 用户ID
     */
    private long userID;

    /**
     * 服务序列号
     */
    private long srvSerialNo;

    /**
     * 服务版本号
     */
    private String versionNumber;

    private int serviceItem;

    private String flag;

    /**
     * 服务属性
     */
    private String serviceAttrs;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * Returns the time string as received; nothing parses it here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getFlag() {
        return flag;
    }

    public String getServiceAttrs() {
        return serviceAttrs;
    }

    public int getServiceItem() {
        return serviceItem;
    }

    public long getSrvSerialNo() {
        return srvSerialNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * userID and srvSerialNo are primitive longs, so an unset value reads as 0 and cannot be told
     * apart from a real 0.
     */
    public long getUserID() {
        return userID;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setServiceAttrs(String serviceAttrs) {
        this.serviceAttrs = serviceAttrs;
    }

    public void setServiceItem(int serviceItem) {
        this.serviceItem = serviceItem;
    }

    public void setSrvSerialNo(long srvSerialNo) {
        this.srvSerialNo = srvSerialNo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
