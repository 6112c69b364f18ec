/*
 * Pairs a RetBean result with a list of VersionInfo entries as a response object; both stay null
 * until set.
 */
package com.huawei.allianceapp.beans.metadata;

import java.util.List;

public class VersionListResponseBean {
    /**
     * 错误码和描述.
     */
    private RetBean ret;

    /**
     * 版本信息列表.
     */
    private List<VersionInfo> versionList;

    public RetBean getRet() {
        return this.ret;
    }

    /**
     * Returns the held list reference, not a copy.
     */
    public List<VersionInfo> getVersionList() {
        return this.versionList;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public void setVersionList(List<VersionInfo> versionList) {
        this.versionList = versionList;
    }
}
