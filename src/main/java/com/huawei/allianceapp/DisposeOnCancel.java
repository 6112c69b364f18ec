/*
 * Cancel handler that disposes the wrapped Disposable2 when cancellation arrives. invoke casts its
 * argument to Throwable, forwards it to handleCancel and returns UnitResult.INSTANCE, but the
 * cause itself is not used.
 */
package com.huawei.allianceapp;

/**
 * 取消任务处理
 */
public final class DisposeOnCancel extends CancelHandler {
    public final Disposable2 handle;

    /**
     * 构造方法
     */
    public DisposeOnCancel(Disposable2 handle) {
        this.handle = handle;
    }

    @Override
    public void handleCancel(Throwable cause) {
        handle.dispose();
    }

    @Override
    public Object invoke(Object cause) {
        handleCancel((Throwable) cause);
        return UnitResult.INSTANCE;
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + handle + ']';
    }
}
