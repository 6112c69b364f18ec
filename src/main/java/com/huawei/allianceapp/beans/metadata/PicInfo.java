/*
 * One picture: its file path and resolution, both read-only strings.
 */
package com.huawei.allianceapp.beans.metadata;

public class PicInfo {
    private String filePath;
    private String resolution;

    public String getFilePath() {
        return filePath;
    }

    public String getResolution() {
        return resolution;
    }
}
