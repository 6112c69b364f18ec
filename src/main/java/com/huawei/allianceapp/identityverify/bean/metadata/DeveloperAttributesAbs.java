/*
 * Mutable holder pairing a nullable job type code with an organization name; IndivFaceVerifiedInfo
 * nests it, and its setters store values unchecked.
 */
package com.huawei.allianceapp.identityverify.bean.metadata;

public class DeveloperAttributesAbs {

    private Integer jobType;

    private String orgName;

    public Integer getJobType() {
        return jobType;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setJobType(Integer jobType) {
        this.jobType = jobType;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
