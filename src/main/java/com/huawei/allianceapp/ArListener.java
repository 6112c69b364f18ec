package com.huawei.allianceapp;

/**
 * Hears the AR view: its close button and a switch of the display mode ("1", "2").
 */
public interface ArListener {
    void onClose();

    void onModeChanged(String mode);
}
