/*
 * Wraps a class through BaseTypeWrapper and stores an IntPair2 of zero and the given id in
 * typeInfo.
 */
package com.huawei.allianceapp;

public abstract class ClassBoundHolder extends BaseTypeWrapper {
    public final IntPair2 typeInfo;

    public ClassBoundHolder(Class clazz, int id) {
        super(clazz);
        typeInfo = IntPair2.of(0, id);
    }
}
