/*
 * Helpers for building a set through SetBuilder and for making an immutable set with one element.
 */
package com.huawei.allianceapp;

import java.util.Collections;
import java.util.Set;

public class SetFactory {
    public static <E> Set<E> build(Set<E> builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The argument must be a SetBuilder from newBuilder; any other Set fails the cast with
        // ClassCastException.
        return ((SetBuilder) builder).build();
    }

    public static <E> Set<E> newBuilder() {
        return new SetBuilder();
    }

    public static <E> Set<E> newBuilderWithCapacity(int i) {
        return new SetBuilder(i);
    }

    public static <T> Set<T> singletonSet(T t) {
        // An immutable set; add or remove calls throw UnsupportedOperationException.
        Set<T> singleton = Collections.singleton(t);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(...)");
        return singleton;
    }
}
