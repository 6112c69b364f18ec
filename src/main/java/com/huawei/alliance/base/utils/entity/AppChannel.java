/*
 * Plain serializable holder for one app channel's details: channel name and ID, a market package,
 * an upgrade flag and URL, and a version kept both as a string and as an int code. Each field has
 * one getter and one setter, and the class has no logic of its own.
 */
package com.huawei.alliance.base.utils.entity;

import java.io.Serializable;

/**
 * app download channel info.
 */
public class AppChannel implements Serializable {
    /**
     * Fixed so that serialized instances stay readable across builds as long as the field set is
     * unchanged.
     */
    private static final long serialVersionUID = -4291196152544006840L;

    private String chanelName;
    private String channelID;
    private String marketPkg;
    /**
     * Primitive, so an unset flag reads as 0 rather than null.
     */
    private int upgradeFlag;
    private String upgradeUrl;
    private String version;
    /**
     * Numeric companion to the string version; like upgradeFlag it defaults to 0 when never set.
     */
    private int versionCode;

    public String getChanelName() {
        return chanelName;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getMarketPkg() {
        return marketPkg;
    }

    public int getUpgradeFlag() {
        return upgradeFlag;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setChanelName(String chanelName) {
        this.chanelName = chanelName;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setMarketPkg(String marketPkg) {
        this.marketPkg = marketPkg;
    }

    public void setUpgradeFlag(int upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
