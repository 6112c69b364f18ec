/*
 * Upload request carrying an authCode, a File and a boxed fileCount that stays null until set. The
 * File is only a path reference, so nothing is read from disk here.
 */
package com.huawei.allianceapp.beans.http;

import java.io.File;

public class UploadFileReq {
    private String authCode;
    private File file;
    private Integer fileCount;

    public String getAuthCode() {
        return authCode;
    }

    public File getFile() {
        return file;
    }

    public Integer getFileCount() {
        return fileCount;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileCount(Integer fileCount) {
        this.fileCount = fileCount;
    }
}
