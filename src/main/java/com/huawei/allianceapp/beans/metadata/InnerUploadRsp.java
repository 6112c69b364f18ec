/*
 * Carries the remote URL of an uploaded file; the only constructor requires that URL, so no
 * no-argument constructor exists.
 */
package com.huawei.allianceapp.beans.metadata;

public class InnerUploadRsp {

    public InnerUploadRsp(String url) {
        this.fileRemoteUrl = url;
    }

    // 上传后的远程文件URL
    private String fileRemoteUrl;

    public String getFileRemoteUrl() {
        return fileRemoteUrl;
    }

    public void setFileRemoteUrl(String fileRemoteUrl) {
        this.fileRemoteUrl = fileRemoteUrl;
    }
}
