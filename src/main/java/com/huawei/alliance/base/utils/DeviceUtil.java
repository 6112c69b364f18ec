/*
 * Each method only forwards to an inherited static check of DeviceUtil2 and returns its result
 * unchanged, so the detection rules live there.
 */
package com.huawei.alliance.base.utils;

import com.huawei.allianceapp.DeviceUtil2;

/**
 * Device facts for the alliance modules, read through DeviceUtil2.
 */
public class DeviceUtil extends DeviceUtil2 {
    public static boolean isHuaweiDevice() {
        return isHuaweiOrHonor();
    }

    public static boolean isXiaomiDevice() {
        return isXiaomiOrRedmi();
    }

    public static boolean isOppoDevice() {
        return isOppoOrRealme();
    }

    public static String getDeviceModel() {
        return getModel();
    }
}
