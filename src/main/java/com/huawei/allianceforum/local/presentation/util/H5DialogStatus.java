/*
 * Callback interface that reports a dialog's new status as one boolean.
 */
package com.huawei.allianceforum.local.presentation.util;

public interface H5DialogStatus {
    void onStatusChanged(boolean dialogStatus);
}
