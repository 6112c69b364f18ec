/*
 * Abstract Observable2 producing U values that holds a final vl2 source of T.
 */
package com.huawei.allianceapp;

public abstract class MappingSubscriber<T, U> extends Observable2<U> {
    public final vl2<T> source;

    public MappingSubscriber(vl2<T> source) {
        this.source = source;
    }
}
