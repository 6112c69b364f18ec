package com.huawei.allianceapp;

/**
 * A function that takes no arguments.
 */
public interface ValueProducer<R> extends Invokable<R> {

    /** Calls the function with no arguments. */
    R invoke();
}
