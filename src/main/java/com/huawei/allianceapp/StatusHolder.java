package com.huawei.allianceapp;

/**
 * Empty
 */
public class StatusHolder {
}
