package com.huawei.allianceapp;

/**
 * Whether the key and SMS clients report their API events to HiAnalytics.
 */
public enum ReportOption {
    REPORT_NORMAL,
    REPORT_CLOSE
}
