/*
 * Pairs an Integer result code with a list of JobInfo entries, both stored and returned as the
 * same references.
 */
package com.huawei.allianceapp.identityverify.bean;

import com.huawei.allianceapp.beans.http.BaseRsp;
import com.huawei.allianceapp.identityverify.bean.metadata.JobInfo;

import java.util.List;

public class GetJobListRsp extends BaseRsp {
    /**
     * Boxed, so it stays null when never set, unlike the int result codes of the other responses
     * here.
     */
    private Integer resultCode;

    private List<JobInfo> jobInfoList;

    public List<JobInfo> getJobInfoList() {
        return jobInfoList;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getJobInfoList.
     */
    public void setJobInfoList(List<JobInfo> jobInfoList) {
        this.jobInfoList = jobInfoList;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }
}
