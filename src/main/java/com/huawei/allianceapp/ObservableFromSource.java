/*
 * Adapts an event source that only signals termination into an Observable2. Each subscription
 * wraps the downstream observer in a SourceObserver and hands it to the source's handle method.
 * The wrapper relays onSubscribe, onComplete and onError to the downstream and never passes
 * values, which fits its empty-queue base type.
 */
package com.huawei.allianceapp;

    /**
     * 将事件源的完成与错误转发给下游Observer
     *
     * @param <T> 元素类型
     */
    public final class ObservableFromSource<T> extends Observable2<T> {
        public final EventHandler source;

        public ObservableFromSource(EventHandler source) {
            this.source = source;
        }

        @Override
        public void subscribeActual(Observer3<? super T> observer) {
            // A new SourceObserver is created per subscriber, so each subscription keeps its own
            // upstream reference.
            source.handle(new SourceObserver<>(observer));
        }

        public static final class SourceObserver<T>
                extends EmptyQueueSubscription<T>
                implements Emitter2 {

            public final Observer3<? super T> downstream;

            public Disposable upstream;

            public SourceObserver(Observer3<? super T> downstream) {
                this.downstream = downstream;
            }

            @Override
            public void dispose() {
                upstream.dispose();
                upstream = DisposableHelper.DISPOSED;
            }

            @Override
            public boolean isDisposed() {
                return upstream.isDisposed();
            }

            @Override
            public void onComplete() {
                // Swaps in the DISPOSED marker before signalling, so a later dispose call reaches
                // the marker rather than the finished upstream.
                upstream = DisposableHelper.DISPOSED;
                downstream.onComplete();
            }

            @Override
            public void onError(Throwable t) {
                upstream = DisposableHelper.DISPOSED;
                downstream.onError(t);
            }

            @Override
            public void onSubscribe(Disposable s) {
                // The downstream gets onSubscribe only when validate accepts the new disposable
                // against the current upstream field, which starts out null.
                if (DisposableHelper.validate(upstream, s)) {
                    this.upstream = s;
                    downstream.onSubscribe(this);
                }
            }
        }
    }
