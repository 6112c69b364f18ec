/*
 * Drives an ObservableSource2 to its end on the calling thread. subscribeBlocking ignores items,
 * waits on an ErrorLatch through LatchAwaiter and rethrows any recorded error.
 * subscribeWithCallbacks and blockingConsume instead queue each event in a LinkedBlockingQueue and
 * replay it to the observer on the caller's thread, until a terminal event or disposal.
 */
package com.huawei.allianceapp;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;

/** 阻塞式订阅：订阅 → 阻塞等结果 → 回调结果，线程完全等待接收结果 */
public final class BlockingSubscribe {

    public static <T> void subscribeBlocking(ObservableSource2<? extends T> r) {
        // 新建 latch 接收结果
        ErrorLatch observer = new ErrorLatch();

        // 用空回调 + latch 组成的观察者订阅 source
        CallbackObserver<T> ls = new CallbackObserver<>(FunctionHelper.emptyConsumer(), observer, observer, FunctionHelper.emptyConsumer());
        r.subscribe(ls);

        //阻塞等待结果
        LatchAwaiter.awaitForComplete(observer, ls);

        // The error is read only after the wait returns, so a failure signalled on another thread
        // is thrown to this caller rather than lost.
        Throwable err = observer.error;
        if (err != null) {
            throw ExceptionUtil.wrapOrThrow(err);
        }
    }

    public static <T> void subscribeWithCallbacks(ObservableSource2<? extends T> r, ResultCallback<? super T> onNext,
                                                  ResultCallback<? super Throwable> onError, ThrowingRunnable onComplete) {
        // Each callback is checked before anything is subscribed, so a null one fails at once and
        // the source never starts.
        Objects.requireNonNull(onNext, "onNext is null");
        Objects.requireNonNull(onError, "onError is null");
        Objects.requireNonNull(onComplete, "onComplete is null");
        blockingConsume(r, new CallbackObserver<>(onNext, onError, onComplete, FunctionHelper.emptyConsumer()));
    }

    // 真正阻塞的方法
    public static <T> void blockingConsume(ObservableSource2<? extends T> r, Observer3<? super T> observer) {
        LinkedBlockingQueue<Object> waiter = new LinkedBlockingQueue();
        QueueObserver bs = new QueueObserver(waiter);
        observer.onSubscribe(bs);
        r.subscribe(bs);

        //阻塞
        while (!bs.isDisposed()) {
            // poll returns at once when an entry is ready; take blocks only when the queue is
            // empty.
            Object v = waiter.poll();
            if (v == null) {
                try {
                    v = waiter.take();
                } catch (InterruptedException e) {
                    // An interrupt disposes upstream and reports the InterruptedException to the
                    // observer instead of throwing it.
                    bs.dispose();
                    observer.onError(e);
                    return;
                }
            }
            if (bs.isDisposed() || v == QueueObserver.TERMINATED ||
                    Notification2.acceptFull(v, observer)) {
                break;
            }
        }
    }
}
