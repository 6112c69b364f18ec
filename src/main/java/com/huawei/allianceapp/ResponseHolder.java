package com.huawei.allianceapp;

/**
 * Empty
 */
public class ResponseHolder {
}
