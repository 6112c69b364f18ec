/*
 * Holds the QuerySignInfo entries of a sign-info query; the list is null until addSignInfo or the
 * setter first fills it.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.QuerySignInfo;

import java.util.ArrayList;
import java.util.List;

public class QuerySignInfoReq {
    List<QuerySignInfo> querySignInfoList;

    /**
     * Creates the list on first use, then appends in call order; duplicates and nulls are kept.
     */
    public void addSignInfo(QuerySignInfo querySignInfo) {
        if (querySignInfoList == null) {
            querySignInfoList = new ArrayList<>();
        }
        querySignInfoList.add(querySignInfo);
    }

    public List<QuerySignInfo> getQuerySignInfoList() {
        return querySignInfoList;
    }

    public void setQuerySignInfoList(List<QuerySignInfo> querySignInfoList) {
        this.querySignInfoList = querySignInfoList;
    }
}
