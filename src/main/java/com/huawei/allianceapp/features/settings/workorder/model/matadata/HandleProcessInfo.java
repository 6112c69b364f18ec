/*
 * Pairs an integer handle code with a handle time string through plain getters and setters;
 * HandleProcessInfoResp carries a list of these.
 */
package com.huawei.allianceapp.features.settings.workorder.model.matadata;

/**
 * handle process info.
 */
public class HandleProcessInfo {
    private int handle;

    /**
     * handle time
     */
    private String handleTime;

    public int getHandle() {
        return handle;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandle(int handle) {
        this.handle = handle;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }
}
