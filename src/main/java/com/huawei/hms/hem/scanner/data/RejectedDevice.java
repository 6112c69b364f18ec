package com.huawei.hms.hem.scanner.data;

import com.huawei.hms.hem.scanner.api.request.Device;

/**
 * 未通过审核的设备，checked为列表中是否被选中（仅本地使用）
 *
 */
public class RejectedDevice extends Device {
    /**
     * The transient modifier keeps this selection flag out of serialized forms that honour it, and
     * the flag starts out false.
     */
    private transient boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
