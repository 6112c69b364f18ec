/*
 * Holds a single orgName string with a getter and setter; it is null until set.
 */
package com.huawei.allianceapp.identityverify.bean.metadata;

public class CDHOrgInfo {
    private String orgName;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
