/*
 * An ArrayList that calls the abstract onContentsChanged hook from each overridden mutator and
 * then delegates to ArrayList. Because the hook runs before the change, it sees the old contents.
 */
package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ObservableArrayList<E> extends ArrayList<E> {
    public ObservableArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    public abstract void onContentsChanged();

    @Override
    public boolean add(E e) {
        // If the hook throws, the element is not added.
        onContentsChanged();
        return super.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        onContentsChanged();
        return super.addAll(c);
    }

    @Override
    public void clear() {
        onContentsChanged();
        super.clear();
    }

    @Override
    public E remove(int index) {
        onContentsChanged();
        return super.remove(index);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        onContentsChanged();
        return super.removeAll(c);
    }

    /**
     * Widened to public here, from protected in ArrayList.
     */
    @Override
    public void removeRange(int fromIndex, int toIndex) {
        onContentsChanged();
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        onContentsChanged();
        return super.retainAll(c);
    }

    @Override
    public E set(int index, E element) {
        onContentsChanged();
        return super.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        onContentsChanged();
        super.add(index, element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        onContentsChanged();
        return super.addAll(index, c);
    }

    /**
     * The hook fires even when nothing changes, for example when removing an absent element or
     * calling addAll with an empty collection.
     */
    @Override
    public boolean remove(Object o) {
        onContentsChanged();
        return super.remove(o);
    }
}
