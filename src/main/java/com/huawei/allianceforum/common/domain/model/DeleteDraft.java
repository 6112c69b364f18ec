package com.huawei.allianceforum.common.domain.model;

/**
 * Two flags, both false by default.
 */
public class DeleteDraft {

    public boolean success;
    public boolean deleted;

    public boolean isSuccess() {
        return success;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
