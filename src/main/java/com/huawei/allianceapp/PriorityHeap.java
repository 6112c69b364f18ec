/*
 * Array-backed binary min-heap whose elements record, through ListState setters, the heap holding
 * them and their own slot, so remove needs no search. add appends and sifts up. removeAt moves the
 * last element into the gap and sifts it up or down, and swap keeps each recorded index in step
 * with its slot.
 */
package com.huawei.allianceapp;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * 线程安全的小顶堆，元素自己记录所在的堆和下标
 */
public class PriorityHeap<T extends ListState & Comparable<? super T>> {

    /**
     * Null until the first add. Slots from size up to the array length are always null.
     */
    public T[] heap;
    private volatile int _size;
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            PriorityHeap.class, "_size");


    public PriorityHeap() {
    }

    public final int size() {
        return SIZE_UPDATER.get(this);
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final T getPageIndex() {
        synchronized (this) {
            return getPageInfo();
        }
    }

    public final T getPageInfo() {

        Object[] os = (Object[]) heap;
        return (T) (os != null ? os[0] : null);
    }

    public final void setSize(int newValue) {
        SIZE_UPDATER.set(this, newValue);
    }

    /**
     * Capacity starts at 4 and doubles when full, going 4, 8, 16. The array is created as
     * ListState[], which matches T[] after erasure because ListState is T's first bound.
     */
    public final T[] grow() {
        T[] items = heap;

        if (items == null) {
            items = (T[]) (new ListState[4]);
            heap = items;
        } else if (size() >= items.length) {
            items = Arrays.copyOf(items, size() * 2);
            heap = items;
        }

        return items;
    }

    /**
     * Takes no lock, unlike remove and poll. The node must not already be in a heap, because its
     * recorded heap and index are overwritten.
     */
    public final void add(T node) {
        node.setPageInfo(this);
        T[] items = grow();
        int i = size();
        setSize(i + 1);
        items[i] = node;
        node.setPageIndex(i);
        siftUp(i);
    }

    /**
     * Returns false only when the node records no heap. It does not check that the recorded heap
     * is this one.
     */
    public final boolean remove(T node) {
        synchronized (this) {
            if (node.getPageInfo() == null) {
                return false;
            }

            removeAt(node.getPageIndex());
            return true;
        }
    }

    /**
     * Example with size 5 and index 1: size drops to 4, and swap(1, 4) moves the last element into
     * slot 1 and the target into slot 4. The moved element then sifts up or down, and slot 4 is
     * cleared and returned. When index is already the last slot, no swap happens.
     */
    public final T removeAt(int index) {
        T[] arr = heap;
        int last = size() - 1;
        setSize(last);
        if (index < size()) {
            swap(index, size());
            int parent = (index - 1) / 2;
            if (index > 0 && arr[index].compareTo(arr[parent]) < 0) {
                swap(index, parent);
                siftUp(parent);
            } else {
                siftDown(index);
            }
        }

        T result = arr[size()];
        result.setPageInfo(null);
        result.setPageIndex(-1);
        arr[size()] = null;
        return result;
    }

    public final T poll() {
        synchronized (this) {
            return size() > 0 ? removeAt(0) : null;
        }
    }

    public final void siftUp(int index) {
        T[] arr = heap;
        while (index > 0) {
            int par = (index - 1) / 2;
            if (arr[par].compareTo(arr[index]) <= 0) {
                return;
            }
            swap(index, par);
            index = par;
        }
    }

    /**
     * right ends up as the index of the smaller child, and on a tie the left child is kept.
     */
    public final void siftDown(int index) {
        T[] arr = heap;
        while (true) {
            int left = 2 * index + 1;
            if (left >= size()) {
                return;
            }
            int right = left;
            if (left + 1 < size()) {
                T rightChild = arr[left + 1];
                T leftChild = arr[right];
                if (rightChild.compareTo(leftChild) < 0) {
                    ++right;
                }
            }

            if (arr[index].compareTo(arr[right]) <= 0) {
                return;
            }
            swap(index, right);
            index = right;
        }
    }

    public final void swap(int i, int j) {
        T[] arr = heap;
        T vj = arr[j];
        T vi = arr[i];
        arr[i] = vj;
        arr[j] = vi;
        vj.setPageIndex(i);
        vi.setPageIndex(j);
    }

}
