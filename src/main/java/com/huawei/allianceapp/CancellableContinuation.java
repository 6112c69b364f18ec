package com.huawei.allianceapp;

/**
 * A continuation that accepts handlers for cancellation when it is resumed.
 *
 * @param <T> the type of the value the continuation is resumed with
 */
public interface CancellableContinuation<T> extends i00<T> {
    /**
     * Tries to resume this continuation with the specified value.
     *
     * @param finalValue the value to resume with
     * @param token the token object
     * @param onCancellation handler that takes a Throwable
     * @return the result of the attempt
     */
    Object b(T finalValue, Object token,
        UnaryFunction<? super Throwable, oi4> onCancellation);

    /**
     * Registers a handler that takes a Throwable.
     */
    void e(UnaryFunction<? super Throwable, oi4> handler);

    /**
     * Resumes this continuation with the specified value and a handler.
     */
    void i(T finalValue,
        UnaryFunction<? super Throwable, oi4> onCancellation);

    /**
     * Resumes this continuation with the specified value using the given dispatcher.
     */
    void j(z00 dispatcher, T finalValue);

    /**
     * Complete the resume operation with this token.
     */
    void k(Object token);
}
