/*
 * Drops items from source until other emits an item or completes, then passes every later source
 * item through. Downstream is wrapped in a SerializedObserver because both sources can signal it.
 * One two-slot DisposableResourceArray holds both subscriptions, so disposing downstream cancels
 * both. OtherObserver sets the volatile gate flag that SkipUntilMainObserver reads.
 */
package com.huawei.allianceapp;

/**
 * 在另一个源发射数据或完成之前，丢弃源发射的项
 */
public final class SkipUntilObservable<T, U> extends MappingSubscriber<T, T> {
    public final MaybeSource<U> other;

    public SkipUntilObservable(MaybeSource<T> source, MaybeSource<U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer3<? super T> downstream) {
        SerializedObserver<T> serializedObserver = new SerializedObserver<>(downstream);
        DisposableResourceArray serial = new DisposableResourceArray(2);
        serializedObserver.onSubscribe(serial);

        SkipUntilMainObserver parent = new SkipUntilMainObserver(serializedObserver, serial);
        // other is subscribed before source, so if other signals during its own subscription,
        // source items can pass from the start.
        other.subscribe(new OtherObserver(serial, parent, serializedObserver));

        source.subscribe(parent);
    }

    public static final class SkipUntilMainObserver<T> implements Observer3<T> {
        public final Observer3<? super T> downstream;

        public final DisposableResourceArray serial;

        public Disposable upstream;

        public volatile boolean gate;

        public boolean notSkipping;

        public SkipUntilMainObserver(Observer3<? super T> downstream, DisposableResourceArray serial) {
            this.downstream = downstream;
            this.serial = serial;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Slot 0 holds the source subscription; slot 1, set by OtherObserver, holds the
                // other one.
                serial.setResource(0, d);
            }
        }

        @Override
        public void onNext(T t) {
            // After the first item passes, notSkipping skips the volatile read of gate for every
            // later item.
            if (notSkipping) {
                downstream.onNext(t);
            } else if (gate) {
                notSkipping = true;
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            // A terminal event from source disposes both slots, which also cancels other if it is
            // still running.
            serial.dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            serial.dispose();
            downstream.onComplete();
        }
    }

    public final class OtherObserver implements Observer3<U> {
        public final DisposableResourceArray mainObserver;

        public final SkipUntilMainObserver<T> main;

        public final SerializedObserver<T> downstream;

        public Disposable upstream;

        public OtherObserver(DisposableResourceArray mainObserver, SkipUntilMainObserver<T> main,
            SerializedObserver<T> serial) {
            this.mainObserver = mainObserver;
            this.main = main;
            this.downstream = serial;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                mainObserver.setResource(1, d);
            }
        }

        @Override
        public void onNext(U t) {
            // The first item from other cancels it and opens the gate, and completion opens the
            // gate too. An error from other disposes both subscriptions and ends downstream with
            // that error.
            upstream.dispose();
            main.gate = true;
        }

        @Override
        public void onError(Throwable t) {
            mainObserver.dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            main.gate = true;
        }
    }
}
