package com.huawei.allianceapp.beans.metadata;

public class VersionAuditResponseBean {
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }
}
