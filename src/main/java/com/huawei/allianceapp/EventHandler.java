/*
 * Callback that receives an Emitter; it has one method, so lambdas fit.
 */
package com.huawei.allianceapp;

/**
 * 接收发射器的回调接口
 */
@FunctionalInterface
public interface EventHandler {

    void handle(Emitter emitter);
}
