package com.huawei.allianceforum.common.domain.model;

/**
 * progress defaults to 0, so a new instance reports started until progress is set to -1.
 */
public class UploadImage {

    public String path;
    public boolean uploaded;
    public boolean failed;
    public boolean compressed;
    public int progress;

    public String getPath() {
        return path;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * A progress of -1 is the only value treated as not started.
     */
    public boolean isStarted() {
        return progress != -1;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
