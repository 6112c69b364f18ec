package com.huawei.allianceapp;

public abstract class SerializedSubject<T> extends Observable2<T> implements Observer3<T> {
    public final SerializedSubject<T> toSerialized() {
        // Returns this when it is already a ReplaySubject, so wrapping never stacks.
        return this instanceof ReplaySubject ? this : new ReplaySubject<>(this);
    }
}
