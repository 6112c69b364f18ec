/*
 * Callback with two notifications: an open flag and an int progress.
 */
package com.huawei.allianceapp;

public interface StateListener {
    /**
     * 关闭或展开状态发生变化
     */
    void onToggle(boolean isOpen);

    /**
     * 滑动进度
     */
    void onProgress(int progress);

}
