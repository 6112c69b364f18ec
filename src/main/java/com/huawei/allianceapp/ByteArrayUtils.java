/*
 * Helpers for byte arrays that accept null: equality, copying, concatenation, prepending and a
 * polynomial hash over a whole array or a range, plus an iterator over object arrays that cannot
 * remove elements. A null argument counts as absent: concat skips it, copy returns null, hash
 * returns 0 and prepend starts a one-byte array. Each array result is a new array, so callers
 * never share storage with the inputs.
 */
package com.huawei.allianceapp;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

final public class ByteArrayUtils {

    /**
     * Two nulls compare equal; a null and an empty array do not.
     */
    public static boolean contentEquals(byte[] bytesA, byte[] bytesB) {

        return Arrays.equals(bytesA, bytesB);

    }

    public static byte[] copy(byte[] bytes) {

        if (bytes == null) {

            return null;

        }

        return bytes.clone();

    }

    /**
     * Both null gives null; one null gives a copy of the other. [1,2] plus [3] gives [1,2,3]. If
     * the combined length overflows int, array creation throws.
     */
    public static byte[] concat(byte[] bytesA, byte[] bytesB) {

        if (bytesA == null) {

            return copy(bytesB);

        } else if (bytesB == null) {

            return copy(bytesA);

        }

        int sizeA = bytesA.length;
        int sizeB = bytesB.length;
        byte[] buffer = new byte[sizeA + sizeB];
        System.arraycopy(bytesA, 0, buffer, 0, sizeA);
        System.arraycopy(bytesB, 0, buffer, sizeA, sizeB);
        return buffer;

    }

    /**
     * Any null argument hands the other two to the two-argument concat, so all three null gives
     * null.
     */
    public static byte[] concat(byte[] bytesA, byte[] bytesB, byte[] bytesC) {

        if (bytesA == null) {

            return concat(bytesB, bytesC);

        } else if (bytesB == null) {

            return concat(bytesA, bytesC);

        } else if (bytesC == null) {

            return concat(bytesA, bytesB);

        }

        int sizeA = bytesA.length;
        int sizeB = bytesB.length;
        int sizeC = bytesC.length;
        byte[] buffer = new byte[sizeA + sizeB + sizeC];
        System.arraycopy(bytesA, 0, buffer, 0, sizeA);
        System.arraycopy(bytesB, 0, buffer, sizeA, sizeB);
        System.arraycopy(bytesC, 0, buffer, sizeA + sizeB, sizeC);
        return buffer;

    }

    /**
     * Starts from length + 1, so an empty array hashes to 1, unlike null's 0. It walks from the
     * last byte to the first, computing (hash * 257) XOR byte, with signed bytes and int
     * wraparound. For [5]: 2 * 257 = 514, and 514 ^ 5 = 519.
     */
    public static int hash(byte[] bytes) {

        if (bytes == null) {

            return 0;

        }

        int hash = bytes.length + 1;

        for (int i = bytes.length - 1; i >= 0; --i) {

            hash = hash * 257 ^ bytes[i];

        }

        return hash;

    }

    /**
     * Same hash over bytes[offset .. offset + length); it equals hash(bytes) when offset is 0 and
     * length is bytes.length. There is no bounds check, so a range past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int hashRange(byte[] bytes, int offset, int length) {

        if (bytes == null) {

            return 0;

        }

        int hash = length + 1;

        for (int i = length - 1; i >= 0; --i) {

            hash = hash * 257 ^ bytes[offset + i];

        }

        return hash;

    }

    /**
     * Prepending 1 to [7,8] gives [1,7,8]; a null array gives [theByte].
     */
    public static byte[] prepend(byte[] bytes, byte theByte) {

        if (bytes == null) {
            return new byte[]{theByte};
        } else {

            int size = bytes.length;
            byte[] buffer = new byte[1 + size];
            System.arraycopy(bytes, 0, buffer, 1, size);
            buffer[0] = theByte;
            return buffer;

        }

    }

    /**
     * Walks the array in order without copying it. next() throws NoSuchElementException with the
     * index in its message once the end is passed, and remove() always throws.
     */
    public static class ArrayIterator<T> implements Iterator<T> {

        public final T[] array;
        public int index = 0;

        public ArrayIterator(T[] array) {

            this.array = array;

        }

        @Override
        public boolean hasNext() {

            return index < array.length;

        }

        @Override
        public T next() {

            if (index == array.length) {

                throw new NoSuchElementException("Out of elements: " + index);

            }

            return array[index++];

        }

        @Override
        public void remove() {

            throw new UnsupportedOperationException("Cannot remove element from an Array.");

        }

    }

}
