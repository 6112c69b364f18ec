/*
 * Response carrying a list of rejected devices plus a note. Both are plain fields with getters and
 * setters, and both are null until set.
 */
package com.huawei.hms.hem.scanner.data;

import java.util.List;

public class RejectDeviceResponse {
    private List<RejectedDevice> devices;
    // 备注
    private String note;

    public List<RejectedDevice> getDevices() {
        return devices;
    }

    public String getNote() {
        return note;
    }

    public void setDevices(List<RejectedDevice> devices) {
        this.devices = devices;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
