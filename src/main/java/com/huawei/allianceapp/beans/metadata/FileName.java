/*
 * Wraps one string of file names, read and written through a single getter and setter.
 */
package com.huawei.allianceapp.beans.metadata;

public class FileName {
    /**
     * 文件名称
     */
    private String excelFileNames;

    public String getExcelFileNames() {
        return excelFileNames;
    }

    public void setExcelFileNames(String excelFileNames) {
        this.excelFileNames = excelFileNames;
    }
}
