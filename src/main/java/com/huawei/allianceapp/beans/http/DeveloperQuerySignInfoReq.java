package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.QuerySignInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Query the contract signing request
 *
 */
public class DeveloperQuerySignInfoReq {
    /**
     * Agreement information list
     */
    private List<QuerySignInfo> agreementInfoList;

    /**
     * Add a contract query request.
     *
     * @param tQuerySignInfo query agreement
     */
    public void addSignInfo(QuerySignInfo tQuerySignInfo) {
        // Created lazily, so a request with no adds keeps a null list; after setAgreementInfoList,
        // adds go into the caller's list, which must then accept add.
        if (agreementInfoList == null) {
            agreementInfoList = new ArrayList<QuerySignInfo>();
        }
        // Null entries and duplicates are appended without checks.
        agreementInfoList.add(tQuerySignInfo);
    }

    /**
     * Obtain the agreement information list.
     *
     * @return agreementInfoList Information List
     */
    public List<QuerySignInfo> getAgreementInfoList() {
        return agreementInfoList;
    }

    /**
     * Set the agreement information list.
     *
     * @param agreementInfoList Information List
     */
    public void setAgreementInfoList(List<QuerySignInfo> agreementInfoList) {
        this.agreementInfoList = agreementInfoList;
    }
}
