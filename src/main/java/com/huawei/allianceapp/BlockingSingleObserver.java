/*
 * Lets a thread wait for a single result. The latch starts at one, and onSuccess, onError or
 * onComplete count it down, which releases blockingGet; blockingGet then rethrows a stored error
 * or returns the stored value. dispose marks the observer done and disposes any upstream already
 * received, and an upstream that arrives later through onSubscribe is disposed at once.
 */
package com.huawei.allianceapp;

import java.util.concurrent.CountDownLatch;

/**
 * 单发射源阻塞观察者
 *
 */
public final class BlockingSingleObserver<T>extends CountDownLatch implements SingleObserver<T>, Emitter2, Emitter<T> {

    public T value;
    public Throwable error;

    /**
     * 收到订阅回调以后，在这里保存的订阅的结果
     */
    public Disposable upstream;

    /**
     * 是否已取消，取消后再收到的订阅会被立即取消
     */
    public volatile boolean done;

    public BlockingSingleObserver() {
        // A count of one means the first terminal signal releases every waiter.
        super(1);
    }

    public T blockingGet() {
        // A count of zero means the result has already arrived, so there is no wait and no
        // blocking check.
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                // 阻塞等待，直到收到结果、异常或完成
                await();
            } catch (InterruptedException ie) {
                // An interrupt cancels the upstream before the exception is wrapped and thrown.
                dispose();
                throw ObjectHelper.wrapOrThrow(ie);
            }
        }

        Throwable ex = error;
        if (ex != null) {
            throw ObjectHelper.wrapOrThrow(ex);
        }
        return value;
    }

    public void dispose() {
        done = true;
        Disposable s = upstream;
        if (s != null) {
            s.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        if (done) {
            d.dispose();
        }
    }

    @Override
    public void onSuccess(T value) {
        this.value = value;
        countDown();
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        countDown();
    }

    @Override
    public void onComplete() {
        // Completion without a value leaves value null, so blockingGet returns null.
        countDown();
    }
}
