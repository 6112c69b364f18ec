/*
 * Gathers TermsSignatureInfo entries in one list, either replaced whole or added one at a time.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.TermsSignatureInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Get sign template
 */
public class GetSignTemplateReq {
    public List<TermsSignatureInfo> queryTemplateInfoList;

    public void setQueryTemplateInfoList(List<TermsSignatureInfo> queryTemplateInfoList) {
        this.queryTemplateInfoList = queryTemplateInfoList;
    }

    /**
     * Creates the ArrayList on first use, so the getter returns null until something is added or
     * set. After setQueryTemplateInfoList, new entries go into the list that was passed in.
     */
    public void addTemplaiteInfo(TermsSignatureInfo termsSignatureInfo) {
        if (queryTemplateInfoList == null) {
            queryTemplateInfoList = new ArrayList<TermsSignatureInfo>();
        }
        queryTemplateInfoList.add(termsSignatureInfo);
    }

    public List<TermsSignatureInfo> getQueryTemplateInfoList() {
        return queryTemplateInfoList;
    }
}
