package com.huawei.allianceapp;

/**
 * 取消订阅接口
 *
 */
@FunctionalInterface
public interface Cancellable {
    /**
     * 取消订阅监听
     * @throws Throwable 取消时出现的异常
     */
    void cancel() throws Throwable;
}
