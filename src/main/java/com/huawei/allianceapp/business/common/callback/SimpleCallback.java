package com.huawei.allianceapp.business.common.callback;

/**
 * 用作简单回调的抽象接口
 */
public interface SimpleCallback {
    /**
     * 回调方法
     */
    void onDone();
}
