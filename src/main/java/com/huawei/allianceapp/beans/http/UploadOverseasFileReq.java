/*
 * Describes a file to upload by its filePostfix and an int fileType. fileType defaults to 0 if
 * never set, and no file content is held.
 */
package com.huawei.allianceapp.beans.http;

public class UploadOverseasFileReq {
    private String filePostfix;
    private int fileType;

    public String getFilePostfix() {
        return filePostfix;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFilePostfix(String filePostfix) {
        this.filePostfix = filePostfix;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
