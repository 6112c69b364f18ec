/*
 * Declares the two lifecycle callbacks, onStart and onStop, that an implementer receives.
 */
package com.huawei.allianceapp;

public interface TargetView {
    /**
     * 界面启动时接口
     */
    void onStart();

    /**
     * 界面销毁时接口
     */
    void onStop();
}
