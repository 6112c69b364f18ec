package com.huawei.allianceapp;

/**
 * Unchecked Error that carries a message and an underlying cause.
 */
public final class WrappedError extends Error {
    public WrappedError(String message, Throwable throwable) {
        super(message, throwable);
    }
}
