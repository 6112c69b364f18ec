/*
 * A list of ErrorItem that carries a size limit. Only canAddError checks this limit; add does not
 * enforce it. The copy constructor takes the capacity and the limit but no elements.
 */
package com.huawei.allianceapp;

import java.util.ArrayList;

public class ErrorList extends ArrayList<ErrorItem> {

    private final int initialCapacity;

    private final int maxSize;

    public ErrorList(int initialCapacity, int maxSize) {
        super(initialCapacity);

        this.initialCapacity = initialCapacity;
        this.maxSize = maxSize;
    }

    /**
     * The limit is 0, so canAddError is false even on an empty list.
     */
    public static ErrorList noTracking() {
        return new ErrorList(0, 0);
    }

    public static ErrorList tracking(int maxSize) {
        // Starts with capacity 16. Only maxSize bounds canAddError.
        return new ErrorList(16, maxSize);
    }

    @Override
    public Object clone() {
        // ArrayList.clone copies the elements shallowly, and the final fields carry over through
        // Object.clone.
        return super.clone();
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean canAddError() {
        return size() < maxSize;
    }

    public ErrorList(ErrorList copy) {
        // The new list starts empty; only the capacity and limit are copied.
        this(copy.initialCapacity, copy.maxSize);
    }
}
