package com.huawei.allianceapp;

/**
 * An observer that passes each item to a consumer and disposes itself when the consumer fails.
 *
 * @param <T> the value type
 */
public final class ConsumerSubscriber<T> extends BaseCallbackObserver
        implements Observer3<T> {

    /**
     * Keep this value fixed so serialized instances stay compatible.
     */
    private static final long serialVersionUID = 8924480688481408726L;

    /**
     * The consumer of values.
     */
    final ValueConsumer<? super T> onNext;

    /**
     * Construct a ConsumerSubscriber by providing the container and the onNext, onError and onComplete callbacks.
     *
     * @param container  the container this observer belongs to
     * @param onNext     the callback for upstream items
     * @param onError    the callback for an upstream error if any
     * @param onComplete the callback for normal upstream completion
     */
    public ConsumerSubscriber(ItemFilter container, ValueConsumer<? super T> onNext,
                              ValueConsumer<? super Throwable> onError, ThrowingRunnable onComplete) {
        super(container, onError, onComplete);
        this.onNext = onNext;
    }

    @Override
    public void onNext(T t) {
        // Items that arrive after disposal are dropped without calling the consumer.
        if (get() != DisposableHelper.DISPOSED) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                ((Disposable) get()).dispose();
                onError(e);
            }
        }
    }
}
