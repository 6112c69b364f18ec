/*
 * Plain mutable pair of a job description and a nullable job type code; setters store values
 * unchanged, with no validation.
 */
package com.huawei.allianceapp.identityverify.bean.metadata;

public class JobInfo {

    private String jobDesc;

    private Integer jobType;

    public String getJobDesc() {
        return jobDesc;
    }

    public Integer getJobType() {
        return jobType;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public void setJobType(Integer jobType) {
        this.jobType = jobType;
    }
}
