/*
 * Read-only iterator over an array that walks index from 0 up to the array length; remove always
 * throws.
 */
package com.huawei.allianceapp;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T>, vu1 {
    public final T[] array;
    public int index;

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public T next() {
        try {
            // index++ runs before the bounds check fails, so the catch steps it back, leaving
            // index at the length, and rethrows as NoSuchElementException as Iterator requires.
            return this.array[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            --this.index;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public ArrayIterator(T[] array) {
        pq1.f(array, "array");
        this.array = array;
    }
}
