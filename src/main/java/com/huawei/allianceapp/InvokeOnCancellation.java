/*
 * A job node that passes cancellation on to a stored handler. invoke casts its argument to
 * Throwable, hands it to onCancel, and returns Unit.INSTANCE.
 */
package com.huawei.allianceapp;

/**
 * 取消时回调 handler 的节点
 *
 */
public final class InvokeOnCancellation extends JobNode{

    // 取消时被回调的监听
    public final UnaryFunction<Throwable, Unit> handler;

    /**
     * constructor
     *
     * @param handler 取消监听
     */
    public InvokeOnCancellation(UnaryFunction<? super Throwable, Unit> handler) {
        // This unchecked cast narrows the wildcard handler type; erasure means nothing is checked
        // at runtime.
        this.handler =(UnaryFunction<Throwable, Unit>) handler;
    }

    @Override
    public Object invoke(Object t) {
        onCancel((Throwable) t);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancel(Throwable cause) {
        this.handler.invoke(cause);
    }
}
