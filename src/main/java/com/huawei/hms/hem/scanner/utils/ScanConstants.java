package com.huawei.hms.hem.scanner.utils;

/**
 * scan constants
 *
 */
public interface ScanConstants {
    /** 手机 */
    String SCAN_EQUIPMENT_MOBILE = "MOBILE";
    /** 手表 */
    String SCAN_EQUIPMENT_SMART_METER = "WATCH";
    /** 大屏 */
    String SCAN_EQUIPMENT_SMART_SCREEN = "SMART_SCREEN";
}
