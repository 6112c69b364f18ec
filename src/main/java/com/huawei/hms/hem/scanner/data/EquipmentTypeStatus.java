package com.huawei.hms.hem.scanner.data;

/**
 * 设备类型
 *
 */
public enum EquipmentTypeStatus {
    /**
     * Reordering these constants changes their ordinal() values; NO_CHOICE sits last at ordinal 2.
     */
    MOBILE,// 移动设备
    SMART_SCREEN,// 智慧屏
    NO_CHOICE// 未选择
}
