/*
 * Holds one static string shared by every caller, read and replaced through a static getter and
 * setter.
 */
package com.huawei.allianceapp;

public class CurrentValueHolder {
    public static String currentValue;

    public static String getCurrentValue() {
        return currentValue;
    }

    public static void setCurrentValue(String currentValue) {
        CurrentValueHolder.currentValue = currentValue;
    }
}
