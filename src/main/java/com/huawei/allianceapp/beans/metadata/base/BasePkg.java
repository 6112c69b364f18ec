/*
 * Base for ThemePkg and BaseExtPkg, holding an int activation state, a long package version and an
 * upload time kept as text.
 */
package com.huawei.allianceapp.beans.metadata.base;

/**
 * 基础包信息
 */
public class BasePkg {
    public int activeState;
    /**
     * Numeric, so an unset version reads as 0.
     */
    public long pkgVersion;
    public String uploadTime;

    public int getActiveState() {
        return activeState;
    }

    public long getPkgVersion() {
        return pkgVersion;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setActiveState(int activeState) {
        this.activeState = activeState;
    }

    public void setPkgVersion(long pkgVersion) {
        this.pkgVersion = pkgVersion;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
