package com.huawei.allianceapp;

/**
 * CallbackHolder
 */
public final class CallbackHolder {
}
