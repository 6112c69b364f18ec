/*
 * Observable that emits no items and fails every subscriber with a Throwable taken fresh from
 * errorSupplier on each subscription. If the supplier throws, or returns null and requireNonNull
 * rejects it, that failure is delivered instead unless throwIfFatal rethrows it.
 */
package com.huawei.allianceapp;

public final class ErrorPublisher<T>
extends BaseObservable<T> {
    public final ThrowingSupplier<? extends Throwable> errorSupplier;

    public ErrorPublisher(ThrowingSupplier<? extends Throwable> throwable) {
        this.errorSupplier = throwable;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Throwable throwable;
        try {
            throwable = ObjectHelper.requireNonNull(this.errorSupplier.get(), "Supplier returned a null Throwable.");
        }
        catch (Throwable throwable2) {
            throwable = throwable2;
            Exceptions.throwIfFatal(throwable);
        }
        EmptyDisposable.error(throwable, observer);
    }
}
