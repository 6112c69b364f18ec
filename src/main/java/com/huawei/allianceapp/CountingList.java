/*
 * Wraps an ArrayList and is itself an AtomicInteger that holds the list's size. Each mutating
 * method first changes the inner list and then lazySets the count to the new size. size and
 * isEmpty read that count, not the list. lazySet is an ordered write that other threads may see a
 * little late. The class adds no locking around the inner list.
 */
package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * List whose size is mirrored in its atomic integer value.
 *
 * @param <T> T
 */
public final class CountingList<T> extends AtomicInteger implements List<T>, RandomAccess {
    private static final long serialVersionUID = 3972397474470203923L;
    /**
     * Backing store for every element operation; after each mutator the count is set to
     * list.size().
     */
    final ArrayList<T> list;

    /**
     * constructor of CountingList
     */
    public CountingList() {
        list = new ArrayList<>();

    }

    /**
     * constructor of CountingList with capacity set
     *
     * @param capacity capacity
     */
    public CountingList(int capacity) {
        list = new ArrayList<>(capacity);
    }

    @Override
    public void add(int index, T element) {
        list.add(index, element);
        // Takes the size after the change, e.g. inserting into a 2-element list sets the count to
        // 3.
        lazySet(list.size());
    }

    @Override
    public boolean add(T e) {
        boolean b = list.add(e);
        lazySet(list.size());
        return b;
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        boolean b = list.addAll(c);
        lazySet(list.size());
        return b;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        boolean b = list.addAll(index, c);
        lazySet(list.size());
        return b;
    }

    @Override
    public void clear() {
        list.clear();
        // Clearing always leaves size 0, so the count is written directly.
        lazySet(0);
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return list.containsAll(c);
    }

    @Override
    public boolean equals(Object o) {
        // Two CountingLists are compared by their backing lists' elements, and the counters are
        // ignored. Any other object is compared through ArrayList.equals, which matches any List
        // holding equal elements in the same order.
        if (o instanceof CountingList) {
            return list.equals(((CountingList<?>) o).list);
        } else {

            return list.equals(o);
        }
    }

    @Override
    public T get(int index) {
        return list.get(index);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        // Reads the mirrored count, so it agrees with size().
        return get() == 0;
    }

    @Override
    public Iterator<T> iterator() {
        return list.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    @Override
    public ListIterator<T> listIterator() {
        return list.listIterator();
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        return list.listIterator(index);
    }

    @Override
    public boolean remove(Object o) {
        boolean b = list.remove(o);
        lazySet(list.size());
        return b;
    }

    @Override
    public T remove(int index) {
        T t = list.remove(index);
        lazySet(list.size());
        return t;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        boolean b = list.removeAll(c);
        lazySet(list.size());
        return b;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        boolean b = list.retainAll(c);
        lazySet(list.size());
        return b;
    }

    @Override
    public T set(int index, T element) {
        // Replacing an element keeps the size, so the count is not touched.
        return list.set(index, element);
    }

    @Override
    public int size() {
        // Returns the counter value last set by a mutator rather than asking the list.
        return get();
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        return list.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public String toString() {
        return list.toString();
    }

    @Override
    public <E> E[] toArray(E[] a) {
        return list.toArray(a);
    }
}
