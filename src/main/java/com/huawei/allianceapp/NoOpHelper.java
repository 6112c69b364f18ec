package com.huawei.allianceapp;

/**
 * 空操作工具
 */
public final class NoOpHelper {
    /**
     * 空操作
     */
    public static void noOp() {
        // 空操作
    }
}
