package com.huawei.allianceapp;

/**
 * 映射发布者基类
 *
 * @param <T> 源数据类型
 * @param <R> 目标数据类型
 */
public abstract class MappingPublisher<T, R> extends ObservableBase<R> {
    /**
     * 带有源数据类型的可观察者
     */
    public final ObservableSource<T> source;

    /**
     * Subclasses read from source and emit values mapped from T to R.
     */
    public MappingPublisher(ObservableSource<T> source) {
        this.source = source;
    }
}
