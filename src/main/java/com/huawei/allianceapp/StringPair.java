/*
 * Mutable holder for two strings, readable both as public fields and through getters and setters;
 * both start as null.
 */
package com.huawei.allianceapp;

public class StringPair {
    public String firstValue;
    public String secondValue;

    public String getFirstValue() {
        return firstValue;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }
}
