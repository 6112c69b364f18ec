/*
 * Response body carrying a list of CDHOrgInfo entries and a result code stored as text rather than
 * as a number. The list getter and setter pass the reference through as is, so callers share one
 * list with this object.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.CDHOrgInfo;

import java.util.List;

/**
 * CdhOrgInfoListRsp
 *
 */

public class CdhOrgInfoListRsp extends BaseRsp {
    /**
     * 返回cdh组织规格
     */
    private List<CDHOrgInfo> getCdhOrgInfoList;
    /**
     * 成功与否
     */
    private String resultCode;

    /**
     * getGetCdhOrgInfoList
     *
     * @return List< CDHOrgInfo> list
     */
    public List<CDHOrgInfo> getGetCdhOrgInfoList() {
        // Null until a list is set.
        return getCdhOrgInfoList;
    }

    /**
     * getResultCode
     *
     * @return String string
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * setGetCdhOrgInfoList
     *
     * @param getCdhOrgInfoList getCdhOrgInfoList
     */
    public void setGetCdhOrgInfoList(List<CDHOrgInfo> getCdhOrgInfoList) {
        this.getCdhOrgInfoList = getCdhOrgInfoList;
    }

    /**
     * setResultCode
     *
     * @param resultCode resultCode
     */
    public void setResultCode(String resultCode) {
        // Kept as a String, so success must be checked by comparing text, not against 0.
        this.resultCode = resultCode;
    }
}
