/*
 * Unchecked exception carrying a fixed message about an uninitialised context.
 */
package com.huawei.hms.hem.scanner.exception;

public class ContextNullException extends RuntimeException {
    public ContextNullException() {
        super("context haven't initial");
    }
}
