package com.huawei.allianceapp;

import java.io.Serializable;

/**
 * One AR model file to download: its address, where it goes, and its size in bytes (null when
 * the server gave none). Passed from the scan screen to the download screen in the intent.
 */
public class DownloadTask implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String url;

    private final String filePath;

    private final Long fileSize;

    public DownloadTask(String url, String filePath, Long fileSize) {
        this.url = url;
        this.filePath = filePath;
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public Long getFileSize() {
        return fileSize;
    }
}
