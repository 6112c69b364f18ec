package com.huawei.allianceapp;

/**
 * isNearZero is true when abs(value) < 1.0E-5. For example, 0.000009 passes and 0.00001 does not.
 */
public class FloatUtils {
    /**
     * 判断float是否为0
     *
     * @param value 参数
     * @return true false
     */
    public static boolean isNearZero(float value) {
        // 判断value和0的距离是否小于阈值
        return Math.abs(value) < 1.0E-5F;
    }
}
