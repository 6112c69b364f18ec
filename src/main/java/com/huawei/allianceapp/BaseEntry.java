package com.huawei.allianceapp;

/**
 * base entry
 *
 */
public class BaseEntry {
}
