/*
 * Declares no methods of its own; only R reaches Invokable.
 */
package com.huawei.allianceapp;

public interface SevenParamFunction<P1, P2, P3, P4, P5, P6, P7, R> extends Invokable<R> {
}
