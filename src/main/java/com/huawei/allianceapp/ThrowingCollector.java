package com.huawei.allianceapp;

/**
 * Collector that fails with the stored throwable on every emission.
 */
public final class ThrowingCollector implements FlowCollector<Object> {
    public final Throwable throwable;

    public ThrowingCollector(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public Object emit(Object obj, Continuation<? super Unit> continuation) {
        // Never returns normally: every emit rethrows the same stored throwable unwrapped, checked
        // or not.
        throw ThrowingCollector.<RuntimeException>sneakyThrow(throwable);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so a checked throwable passes through without a
        // ClassCastException.
        throw (T) thrown;
    }
}
