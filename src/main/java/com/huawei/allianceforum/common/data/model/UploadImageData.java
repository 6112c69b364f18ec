/*
 * Gson model of an image upload reply: a string result code and a nested UploadFileRsp that holds
 * a success flag and file entries. fileDestUrl checks the two success markers in turn and returns
 * the destination URL of the first file entry. If either check fails it throws
 * ForumServerException with code -1.
 */
package com.huawei.allianceforum.common.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;


import java.util.List;

/**
 * 上传图片返回的结构
 *
 */
public class UploadImageData {
    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("UploadFileRsp")
    private UploadFileRspBean uploadFileRsp;

    /**
     * fileDestUrl
     *
     * @return String
     * @throws ForumServerException ForumServerException
     */
    public String fileDestUrl() throws ForumServerException {
        // TextUtils.equals accepts null, so a missing resultCode fails this check and appears as
        // 'server resultCode is null' in the message.
        if (!TextUtils.equals(resultCode, "0")) {
            throw new ForumServerException(-1, "Upload failed, server resultCode is " + resultCode);
        }
        // Second check: the nested reply must exist and its ifSuccess must be exactly 1; 0 or any
        // other value throws.
        if (uploadFileRsp == null || uploadFileRsp.ifSuccess != 1) {
            throw new ForumServerException(-1, "Upload failed");
        }
        // Only the first file's URL is returned, and the getter keeps the JSON spelling
        // fileDestUlr.
        return uploadFileRsp.fileInfoList.get(0).getFileDestUlr();
    }

    public String getResultCode() {
        return resultCode;
    }

    public UploadFileRspBean getUploadFileRsp() {
        return uploadFileRsp;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setUploadFileRsp(UploadFileRspBean uploadFileRsp) {
        this.uploadFileRsp = uploadFileRsp;
    }

    /**
     * Nested reply read from JSON 'UploadFileRsp'; fileDestUrl reads its fields directly because
     * it has no getters.
     */
    public static class UploadFileRspBean {
        @SerializedName("ifSuccess")
        private int ifSuccess;

        @SerializedName("fileInfoList")
        private List<FileInfoListBean> fileInfoList;

        public static class FileInfoListBean {
            @SerializedName("size")
            private int size;

            @SerializedName("fileDestUlr")
            private String fileDestUlr;

            public String getFileDestUlr() {
                return fileDestUlr;
            }

            public int getSize() {
                return size;
            }

            public void setFileDestUlr(String fileDestUlr) {
                this.fileDestUlr = fileDestUlr;
            }

            public void setSize(int size) {
                this.size = size;
            }
        }
    }
}
