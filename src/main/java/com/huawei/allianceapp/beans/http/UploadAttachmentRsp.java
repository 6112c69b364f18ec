/*
 * Response of an attachment upload, holding the objectId and fileName of the stored file;
 * BaseRsp's errorCode marks a failure.
 */
package com.huawei.allianceapp.beans.http;

public class UploadAttachmentRsp extends BaseRsp {
    private String objectId;
    private String fileName;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
