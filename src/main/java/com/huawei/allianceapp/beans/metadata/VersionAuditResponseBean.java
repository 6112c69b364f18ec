/*
 * Wraps the RetBean status of the reply; it is read-only.
 */
package com.huawei.allianceapp.beans.metadata;

public class VersionAuditResponseBean {
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }
}
