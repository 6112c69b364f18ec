/*
 * Wraps a single WpInfo beside the status inherited from BaseRsp; wpInfo stays null until it is
 * set or assigned directly.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.WpInfo;

/**
 * get wp detail response
 *
 */
public class GetWpDetailRsp extends BaseRsp {
    public WpInfo wpInfo;

    public WpInfo getWpInfo() {
        return wpInfo;
    }

    public void setWpInfo(WpInfo wpInfo) {
        this.wpInfo = wpInfo;
    }
}
