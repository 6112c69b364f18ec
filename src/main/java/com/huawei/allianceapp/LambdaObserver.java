/*
 * Sits between an upstream Disposable and a downstream Observer3, forwarding events to the
 * downstream. onSubscribe first runs a callback, then stores the upstream and passes this object
 * down as the handle. dispose runs an extra action before disposing the upstream. The upstream
 * field doubles as the terminal flag: once it holds DISPOSED, later completes are dropped and
 * later errors go to Exceptions2.onError.
 */
package com.huawei.allianceapp;

public final class LambdaObserver<T> implements Observer3<T>, Disposable {
    public final ThrowingRunnable onDisposeAction;
    public final Observer3<? super T> downstream;
    public final ResultCallback<? super Disposable> onSubscribeConsumer;
    /**
     * Stays null until onSubscribe runs, and isDisposed dereferences it.
     */
    public Disposable upstream;

    public LambdaObserver(Observer3<? super T> observer3, ResultCallback<? super Disposable> consumer, ThrowingRunnable onDispose) {
        this.downstream = observer3;
        this.onSubscribeConsumer = consumer;
        this.onDisposeAction = onDispose;
    }

    @Override
    public void dispose() {
        Disposable disposable = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        // Once upstream is DISPOSED, a repeated dispose, or a dispose after onComplete or onError,
        // does nothing.
        if (disposable != disposableHelper) {
            this.upstream = disposableHelper;
            try {
                this.onDisposeAction.run();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                Exceptions2.onError(th);
            }
            disposable.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        Disposable disposable = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable th) {
        Disposable disposable = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onError(th);
            return;
        }
        // An error arriving after termination or disposal no longer reaches the downstream and is
        // handed to Exceptions2.onError instead.
        Exceptions2.onError(th);
    }

    @Override
    public void onNext(T t) {
        // Values are forwarded without checking the disposed state.
        this.downstream.onNext(t);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        try {
            this.onSubscribeConsumer.accept(disposable);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            disposable.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            EmptySubscription.error(th, this.downstream);
            return;
        }
        // Only when validate accepts the new disposable against the current field does this object
        // record it and pass itself down, so downstream cancellation goes through dispose above.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
