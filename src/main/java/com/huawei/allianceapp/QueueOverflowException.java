/*
 * An unchecked exception whose default message puts a queue overflow down to concurrent onNext
 * calls or an operator bug.
 */
package com.huawei.allianceapp;

public final class QueueOverflowException extends RuntimeException {
    private static final long serialVersionUID = 8517344746016032542L;

    public QueueOverflowException() {
        this("Queue overflow due to illegal concurrent onNext calls or a bug in an operator");
    }

    public QueueOverflowException(String message) {
        super(message);
    }
}
