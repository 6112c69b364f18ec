package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.DeveloperQuerySignInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Query the contract signing response
 *
 */
public class DeveloperQuerySignInfoRsp extends BaseRsp {
    /**
     * Signing Information
     */
    private List<DeveloperQuerySignInfo> signInfo = new ArrayList<DeveloperQuerySignInfo>();

    /**
     * Obtain the signing information list.
     *
     * @return signInfo Signing Information List
     */
    public List<DeveloperQuerySignInfo> getSignInfo() {
        // Starts as an empty list rather than null, but setSignInfo can still replace it with
        // null.
        return signInfo;
    }

    /**
     * Set the signing information list.
     *
     * @param signInfo Signing Information List
     */
    public void setSignInfo(List<DeveloperQuerySignInfo> signInfo) {
        // Stores the caller's list by reference, not a copy.
        this.signInfo = signInfo;
    }

    /**
     * BaseRsp keeps its own code out of the JSON mapping, so the field is declared here.
     */
    private String code;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }
}
