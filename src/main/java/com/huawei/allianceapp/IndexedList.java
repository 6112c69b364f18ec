/*
 * Base for mutable lists whose subclasses supply get, getSize, set, add and removeAt. AbstractList
 * builds iteration, contains and the other list operations on these, and its iterator's remove
 * also reaches removeAt.
 */
package com.huawei.allianceapp;

import java.util.AbstractList;
import java.util.List;

/**
 * size() と remove(int) を getSize() と removeAt(int) に委譲する可変リストの基底クラス。
 */
public abstract class IndexedList<E> extends AbstractList<E> implements List<E>, RequestMarker {
    /**
     * 現在のリスト内の要素の数を返します。
     */
    public abstract int getSize();

    /**
     * 指定されたインデックスにある要素を新しい値で置き換えます。
     */
    @Override
    public abstract E set(int index, E value);

    /**
     * 指定されたインデックスに新しい値を挿入します。
     */
    @Override
    public abstract void add(int index, E value);

    /**
     * 指定されたインデックスにある値を削除します。
     */
    public abstract E removeAt(int index);

    @Override
    public final int size() {
        return getSize();
    }

    /**
     * Final, so a subclass cannot override remove and bypass removeAt.
     */
    @Override
    public final E remove(int index) {
        return removeAt(index);
    }
}
