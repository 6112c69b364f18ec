package com.huawei.hms.hem.scanner.ui.adapter;

/**
 * Reports checkbox changes together with the row's position in the list.
 */
public interface OnDeviceCheckListener {
    /**
     * @param isChecked 是否选中
     * @param index     所有列表中的位置
     */
    void onChecked(boolean isChecked, int index);
}
