/*
 * Wraps a throwable as a Result.Failure and later rethrows it unchanged, even when it is checked.
 */
package com.huawei.allianceapp;

public final class ResultKt {
    public static final Object createFailure(Throwable exception) {
        Intrinsics.f(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * Values that are not a Result.Failure pass silently; a failure's exception is rethrown
     * through sneakyThrow with no throws clause.
     */
    public static final void throwOnFailure(Object obj) {
        if (obj instanceof Result.Failure) {
            throw ResultKt.<RuntimeException>sneakyThrow(((Result.Failure) obj).exception);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
