package com.huawei.allianceforum.common.domain.model;

/**
 * countLimit defaults to 0, so a new instance reports the limit known until it is set to -1.
 */
public class UploadImage {

    public String path;
    public boolean uploaded;
    public boolean failed;
    public boolean countLimited;
    public int countLimit;

    public String getPath() {
        return path;
    }

    public int getCountLimit() {
        return countLimit;
    }

    /**
     * A countLimit of -1 is the only value treated as unknown.
     */
    public boolean isCountLimitKnown() {
        return countLimit != -1;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public boolean isCountLimited() {
        return countLimited;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCountLimit(int countLimit) {
        this.countLimit = countLimit;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setCountLimited(boolean countLimited) {
        this.countLimited = countLimited;
    }
}
