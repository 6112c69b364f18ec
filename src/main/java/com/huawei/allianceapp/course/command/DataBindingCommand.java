/*
 * Wraps a consumer so a binding can run it with one argument; execute does nothing while the
 * consumer is null.
 */
package com.huawei.allianceapp.course.command;

public class DataBindingCommand<T> {
    public DataBindingConsumer<T> consumer;

    public DataBindingCommand(DataBindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute(T t) {
        if (null != consumer) {
            consumer.accept(t);
        }
    }

    public void cancel() {
    }
}
