/*
 * Serializable record of an app distribution channel: its name, a version string and a numeric
 * code, an upgrade flag and address, a channel ID and a market package name. Each field has a
 * plain getter and setter with no validation.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

public class AppChannel implements Serializable {
    /**
     * The fixed serial version ID keeps serialized objects readable across compatible field
     * changes; changing it stops earlier serialized AppChannel objects from loading.
     */
    public static final long serialVersionUID = -4291196152544006840L;
    /**
     * 渠道名称
     */
    public String chanelName;
    /**
     * 版本号
     */
    public String version;
    /**
     * 版本ID
     */
    public int versionCode;
    /**
     * 升级标志
     */
    public int upgradeFlag;
    /**
     * 升级地址
     */
    public String upgradeUrl;
    /**
     * 渠道ID
     */
    public String channelID;
    /**
     * 市场包名
     */
    public String marketPkg;

    /**
     * The getter and setter keep the field's spelling chanelName, so any mapping by property name
     * must use that exact spelling.
     */
    public String getChanelName() {
        return chanelName;
    }
    public void setChanelName(String chanelName) {
        this.chanelName = chanelName;
    }
    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    /**
     * versionCode and upgradeFlag are primitive ints, so they read 0 when never set rather than
     * null.
     */
    public int getVersionCode() {
        return versionCode;
    }
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
    public int getUpgradeFlag() {
        return upgradeFlag;
    }
    public void setUpgradeFlag(int upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }
    public String getUpgradeUrl() {
        return upgradeUrl;
    }
    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }
    public String getChannelID() {
        return channelID;
    }
    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }
    public String getMarketPkg() {
        return marketPkg;
    }
    public void setMarketPkg(String marketPkg) {
        this.marketPkg = marketPkg;
    }
}
