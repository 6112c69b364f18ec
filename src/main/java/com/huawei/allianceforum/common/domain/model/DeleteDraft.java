/*
 * Holds two independent flags for a draft deletion result, both false until set: whether it
 * succeeded and whether the draft did not exist.
 */
package com.huawei.allianceforum.common.domain.model;

public class DeleteDraft {

    public boolean notExist;
    public boolean success;

    public boolean isNotExist() {
        return notExist;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setNotExist(boolean notExist) {
        this.notExist = notExist;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
