/*
 * Lists five named buffering strategies; only the constant names are declared here.
 */
package com.huawei.allianceapp;

/** 策略*/
public enum BufferStrategy {

    MISSING,

    ERROR,

    BUFFER,

    DROP,

    LATEST
}
