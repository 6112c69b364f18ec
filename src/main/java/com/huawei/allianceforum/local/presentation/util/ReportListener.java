/*
 * Callback interface that receives reported data as one string.
 */
package com.huawei.allianceforum.local.presentation.util;

public interface ReportListener {
    void onReport(String data);
}
