/*
 * Array of references that reads indices past the end as null and grows on writes past the end, by
 * copying into a larger AtomicReferenceArray and then publishing it through the volatile field.
 */
package com.huawei.allianceapp;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray<T> {
    private volatile AtomicReferenceArray<T> array;

    public GrowableAtomicArray(int n) {
        array = new AtomicReferenceArray<>(n);
    }

    public final int size() {
        return array.length();
    }

    public final T getOrNull(int index) {
        AtomicReferenceArray<T> current = array;
        // Only the upper bound is checked, so a negative index reaches get and throws
        // IndexOutOfBoundsException.
        return (index < current.length()) ? current.get(index) : null;
    }

    public final void setGrowing(int index, T value) {
    AtomicReferenceArray<T> current = array;
    int size = current.length();
    if (index < size) {
         current.set(index, value);
     } else {
         // Growth size is the larger of index + 1 and double the current size.
         int newSize = Math.max(index + 1, size * 2);
         // With size 4, writing index 5 gives max(6, 8) = 8 slots, and writing index 20 gives
         // max(21, 8) = 21.
         AtomicReferenceArray<T> newArray = new AtomicReferenceArray<>(newSize);
         for (int i = 0; i < size; i++) {
          newArray.set(i, current.get(i));
        }
        newArray.set(index, value);
        array = newArray;
     }
 }
}
