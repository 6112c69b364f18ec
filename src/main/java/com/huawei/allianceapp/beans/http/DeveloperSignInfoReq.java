package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.SignInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Developer agreement signing request
 *
 */
public class DeveloperSignInfoReq {
    /**
     * Signing Information
     */
    private List<SignInfo> signInfo;

    /**
     * Add signing information.
     *
     * @param tSignInfo tSignInfo
     */
    public void addSignInfo(SignInfo tSignInfo) {
        // Created on first add; a list passed to setSignInfo is appended to directly, so it must
        // accept add.
        if (signInfo == null) {
            signInfo = new ArrayList<SignInfo>();
        }
        // Duplicates and null are appended unchecked.
        signInfo.add(tSignInfo);
    }

    /**
     * Signing Information
     *
     * @return signInfo
     */
    public List<SignInfo> getSignInfo() {
        return signInfo;
    }

    /**
     * Signing Information
     *
     * @param signInfo signInfo
     */
    public void setSignInfo(List<SignInfo> signInfo) {
        this.signInfo = signInfo;
    }
}
