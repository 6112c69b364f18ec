/*
 * Single-method callback that receives the value passed to DataBindingCommand.execute.
 */
package com.huawei.allianceapp.course.command;

public interface DataBindingConsumer<T> {
    void accept(T t);
}
