/*
 * Extends BasePkg with a file name, a package path, a long package size and an update time, all
 * plain public fields with unchecked accessors.
 */
package com.huawei.allianceapp.beans.metadata.base;

/**
 * 附属包基类
 */
public class BaseExtPkg extends BasePkg {
    public String fileName;
    public String packagePath;
    /**
     * Primitive long, so an unset size reads as 0 rather than null.
     */
    public long packageSize;
    public String updateTime;

    public String getFileName() {
        return fileName;
    }

    public String getPackagePath() {
        return packagePath;
    }

    public long getPackageSize() {
        return packageSize;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPackagePath(String packagePath) {
        this.packagePath = packagePath;
    }

    public void setPackageSize(long packageSize) {
        this.packageSize = packageSize;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
