/*
 * Wraps a list of invitation records together with a response code and a total count. The three
 * fields are set independently, so totalCount is not derived from resultList and can differ from
 * its size.
 */
package com.huawei.allianceapp.features.personal.invitation.bean;

import java.util.List;

public class InvitationLogResponse {
    private String code;
    private List<InvitationItem> resultList;
    private int totalCount;

    public InvitationLogResponse() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setResultList(List<InvitationItem> resultList) {
        this.resultList = resultList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getCode() {
        return code;
    }

    public List<InvitationItem> getResultList() {
        return resultList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
