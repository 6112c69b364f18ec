package com.huawei.allianceapp;

/**
 * Toasts of the settings and verification screens; ToastManager shows them.
 */
public class ToastUtils2 extends ToastManager {
    private ToastUtils2() {
    }
}
