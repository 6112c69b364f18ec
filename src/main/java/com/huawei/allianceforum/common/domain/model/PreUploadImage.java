package com.huawei.allianceforum.common.domain.model;

import com.huawei.allianceforum.common.domain.model.base.Entity;

/**
 * uploaded and failed are separate flags, both false by default.
 */
public class PreUploadImage extends Entity {

    public String imageUrl;
    public String localPath;
    public boolean uploaded;
    public boolean failed;
    public int progress;

    public String getLocalPath() {
        return localPath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * progress starts at 0, and setProgress enforces no range.
     */
    public int getProgress() {
        return progress;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }
}
