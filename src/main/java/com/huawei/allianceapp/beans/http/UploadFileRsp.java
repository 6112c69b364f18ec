/*
 * Upload result holding a list of FileInfo entries and an ifSuccess flag. The flag is a String
 * rather than a boolean, so callers compare its text, and the list is null until set.
 */
package com.huawei.allianceapp.beans.http;

import com.huawei.allianceapp.beans.metadata.FileInfo;

import java.util.List;

public class UploadFileRsp {
    private List<FileInfo> fileInfoList;
    private String ifSuccess;

    public List<FileInfo> getFileInfoList() {
        return fileInfoList;
    }

    public String getIfSuccess() {
        return ifSuccess;
    }

    public void setFileInfoList(List<FileInfo> fileInfoList) {
        this.fileInfoList = fileInfoList;
    }

    public void setIfSuccess(String ifSuccess) {
        this.ifSuccess = ifSuccess;
    }
}
