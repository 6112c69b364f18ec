/*
 * Observer that routes events to three callbacks, where the next callback returns whether to keep
 * receiving items. It stores its upstream Disposable in itself as an AtomicReference, set once in
 * onSubscribe and cleared through dispose. The done flag allows at most one terminal callback. A
 * next callback that throws or returns false disposes upstream first, then turns into an error or
 * a completion.
 */
package com.huawei.allianceapp;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer3<T>, Disposable {
    private static final long serialVersionUID = -4403180040475402120L;
    /**
     * Set by the first terminal event; after that, items are dropped and further errors go to the
     * global reporter.
     */
    boolean done;
    final NextPredicate<? super T> onNext;
    final ResultCallback<? super Throwable> onError;
    final ThrowingRunnable onComplete;

    public CallbackObserver(NextPredicate<? super T> onNext2, ResultCallback<? super Throwable> onError2, ThrowingRunnable onComplete2) {
        this.onNext = onNext2;
        this.onError = onError2;
        this.onComplete = onComplete2;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(T t) {
        if (this.done) {
            return;
        }
        boolean keepGoing;
        try {
            keepGoing = this.onNext.test(t);
        } catch (Throwable e) {
            Exceptions.b(e);
            // Upstream is disposed before the error callback runs, so no more items arrive once
            // the next callback has thrown.
            dispose();
            onError(e);
            return;
        }
        // A false result means stop: a predicate that rejects the third item disposes upstream and
        // completes right after that item.
        if (!keepGoing) {
            dispose();
            onComplete();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (this.done) {
            // A second error can no longer reach the callback, so it is reported globally rather
            // than lost.
            Exceptions2.reportError(throwable);
            return;
        }
        this.done = true;
        try {
            this.onError.accept(throwable);
        } catch (Throwable e) {
            Exceptions.b(e);
            // The original error and the callback's own failure are reported together as one
            // composite.
            Exceptions2.reportError(new CompositeFailure(throwable, e));
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            try {
                this.onComplete.run();
            } catch (Throwable e) {
                Exceptions.b(e);
                Exceptions2.reportError(e);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }
}
