/*
 * Describes one file to upload: the File itself, its postfix, its type and media type, plus the
 * Context to use.
 */
package com.huawei.allianceapp.beans.http;

import android.content.Context;

import java.io.File;

/**
 * Unlike the BaseReq requests, this class takes no Context in a constructor; context stays null
 * until setContext is called. fileType is an Integer rather than an int, so it can be null.
 */
public class InnerUploadReq {
    private File file;
    //文件后缀
    private String filePostfix;
    //文件类型
    private Integer fileType;
    //文件媒体类型
    private String mediaType;

    private Context context;

    public Context getContext() {
        return context;
    }

    public File getFile() {
        return file;
    }

    public String getFilePostfix() {
        return filePostfix;
    }

    public Integer getFileType() {
        return fileType;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFilePostfix(String filePostfix) {
        this.filePostfix = filePostfix;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
