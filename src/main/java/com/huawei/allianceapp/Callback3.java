package com.huawei.allianceapp;

/**
 * 回调接口
 */
public interface Callback3 {

    /**
     * 执行回调
     */
    void execute();

}
