package com.huawei.allianceapp;

/**
 * Unchecked, so it can be thrown where no checked exception is declared; the cause is kept.
 */
public final class WrappedException
extends RuntimeException {
    /**
     * Constructs a new exception.
     * @param message the detail message. The detail message is saved for
     *                later retrieval by the {@link #getMessage()} method.
     * @param cause   the cause. A <tt>null</tt> value is permitted,
     *                and indicates that the cause is nonexistent or unknown.
     */
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
