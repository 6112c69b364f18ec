/*
 * An IllegalArgumentException whose stack trace is filtered when it is filled in. Every frame
 * whose class name equals Preconditions' is removed wherever it occurs, and all other frames keep
 * their order.
 */
package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.List;

/**
 * Exception whose stack trace leaves out the frames of the validator class.
 */
public class StackFilteredException extends IllegalArgumentException {
    /**
     * Compared by exact name, so frames from nested classes of Preconditions are kept.
     */
    public static final String Validator = Preconditions.class.getName();

    public StackFilteredException(String message) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        super.fillInStackTrace();
        StackTraceElement[] stackBeforeFiltered = getStackTrace();
        List<StackTraceElement> stackAfterFiltered = new ArrayList<>();
        for (StackTraceElement element : stackBeforeFiltered) {
            if (!element.getClassName().equals(Validator)) {
                stackAfterFiltered.add(element);
            }
        }

        setStackTrace(stackAfterFiltered.toArray(new StackTraceElement[0]));
        return this;
    }
}
