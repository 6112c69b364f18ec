/*
 * Download figures for one app, along with its app id and name, publisher id and a time label; the
 * class is serializable. The three download counters start as the string "0" rather than null.
 * Reading them before any setter runs returns "0", while appName, publisherId and time return
 * null.
 */
package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

public class MarketBean implements Serializable {
    /**
     * Stream version for Java serialization; changing it breaks reading instances stored earlier.
     */
    private static final long serialVersionUID = 3861187630299953752L;

    //appId
    private int appId;

    //appName
    private String appName;

    //下载量
    private String downCnt = String.valueOf(0);
    //publisherId
    private String publisherId;
    //升级下载量
    private String updateDownCnt = String.valueOf(0);
    //非升级下载量
    private String nonUpdateDownCnt = String.valueOf(0);
    //时间
    private String time;

    /**
     * Primitive int, so it reads 0 until set.
     */
    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }
    /**
     * The count is text, so parse it with Long.parseLong before doing arithmetic; adding the
     * strings "12" and "3" concatenates them to "123".
     */
    public String getDownCnt() {
        return downCnt;
    }

    public String getNonUpdateDownCnt() {
        return nonUpdateDownCnt;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getTime() {
        return time;
    }

    public String getUpdateDownCnt() {
        return updateDownCnt;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Accepts any string, including null, which replaces the "0" default; the same holds for the
     * other two counter setters.
     */
    public void setDownCnt(String downCnt) {
        this.downCnt = downCnt;
    }

    public void setNonUpdateDownCnt(String nonUpdateDownCnt) {
        this.nonUpdateDownCnt = nonUpdateDownCnt;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpdateDownCnt(String updateDownCnt) {
        this.updateDownCnt = updateDownCnt;
    }
}
