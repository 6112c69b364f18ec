/*
 * Null-checked array helpers that delegate to System.arraycopy, java.util.Arrays, ArrayListHelper
 * or ArrayCopyHelper. The plus overloads join two arrays into a new one. copyIntoDefault
 * substitutes defaulted bounds before copying.
 */
package com.huawei.allianceapp;

import java.util.Arrays;
import java.util.List;

public class ArrayExtensions extends AppBaseHolder {
    public static <T> List<T> asList(T[] array) {
        NullChecks.checkParameter(array, "<this>");
        List<T> list = ArrayListHelper.asList(array);
        NullChecks.checkExpressionValue(list, "asList(...)");
        return list;
    }

    /**
     * Copies array[startIndex, endIndex) into destination at destinationOffset and returns
     * destination; start 1, end 4, offset 0 fills destination[0..2]. System.arraycopy throws
     * IndexOutOfBoundsException when a range overruns or endIndex is below startIndex, and
     * ArrayStoreException when element types do not fit.
     */
    public static <T> T[] copyInto(T[] array, T[] destination, int destinationOffset, int startIndex, int endIndex) {
        NullChecks.checkParameter(array, "<this>");
        NullChecks.checkParameter(destination, "destination");
        System.arraycopy(array, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    // Bits 2, 4 and 8 of the mask replace the matching argument with its default.
    public static Object[] copyIntoDefault(Object[] array, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object ignored) {
        // For example, mask 12 keeps the given offset but copies the whole source, from 0 to
        // array.length.
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = array.length;
        }
        return ArrayCopyHelper.copyRangeInto(array, destination, destinationOffset, startIndex, endIndex);
    }

    public static <T> T[] copyOfRange(T[] array, int fromIndex, int toIndex) {
        NullChecks.checkParameter(array, "<this>");
        // Arrays.copyOfRange on its own accepts a toIndex past the end and pads with nulls, so the
        // bound is checked against array.length first.
        ArrayRangeChecks.checkToIndex(toIndex, array.length);
        T[] copy = (T[]) Arrays.copyOfRange(array, fromIndex, toIndex);
        NullChecks.checkExpressionValue(copy, "copyOfRange(...)");
        return copy;
    }

    public static final <T> void fill(T[] array, T element, int fromIndex, int toIndex) {
        NullChecks.checkParameter(array, "<this>");
        // Arrays.fill throws IllegalArgumentException when fromIndex exceeds toIndex, and
        // ArrayIndexOutOfBoundsException when a bound lies outside the array.
        Arrays.fill(array, fromIndex, toIndex, element);
    }

    public static float[] plus(float[] array, float[] elements) {
        NullChecks.checkParameter(array, "<this>");
        NullChecks.checkParameter(elements, "elements");
        int length = array.length;
        int length2 = elements.length;
        // Arrays.copyOf grows the first array to the combined length, padded with zeros, and
        // arraycopy writes the second after it: [1.0, 2.0] plus [3.0] gives [1.0, 2.0, 0.0], then
        // [1.0, 2.0, 3.0]. A sum past Integer.MAX_VALUE turns negative, and copyOf throws
        // NegativeArraySizeException. The other overloads use the same steps.
        float[] copyOf = Arrays.copyOf(array, length + length2);
        System.arraycopy(elements, 0, copyOf, length, length2);
        NullChecks.checkNotNull(copyOf);
        return copyOf;
    }

    public static int[] plus(int[] array, int[] elements) {
        NullChecks.checkParameter(array, "<this>");
        NullChecks.checkParameter(elements, "elements");
        int length = array.length;
        int length2 = elements.length;
        int[] copyOf = Arrays.copyOf(array, length + length2);
        System.arraycopy(elements, 0, copyOf, length, length2);
        NullChecks.checkNotNull(copyOf);
        return copyOf;
    }

    public static long[] plus(long[] array, long[] elements) {
        NullChecks.checkParameter(array, "<this>");
        NullChecks.checkParameter(elements, "elements");
        int length = array.length;
        int length2 = elements.length;
        long[] copyOf = Arrays.copyOf(array, length + length2);
        System.arraycopy(elements, 0, copyOf, length, length2);
        NullChecks.checkNotNull(copyOf);
        return copyOf;
    }

    public static <T> T[] plus(T[] array, T[] elements) {
        NullChecks.checkParameter(array, "<this>");
        NullChecks.checkParameter(elements, "elements");
        int length = array.length;
        int length2 = elements.length;
        // The result keeps the runtime component type of array, so an element that does not fit
        // that type makes arraycopy throw ArrayStoreException.
        T[] result = (T[]) Arrays.copyOf(array, length + length2);
        System.arraycopy(elements, 0, result, length, length2);
        NullChecks.checkNotNull(result);
        return result;
    }

    public static boolean[] plus(boolean[] array, boolean[] elements) {
        NullChecks.checkParameter(array, "<this>");
        NullChecks.checkParameter(elements, "elements");
        int length = array.length;
        int length2 = elements.length;
        boolean[] copyOf = Arrays.copyOf(array, length + length2);
        System.arraycopy(elements, 0, copyOf, length, length2);
        NullChecks.checkNotNull(copyOf);
        return copyOf;
    }

    public static final <T> void sort(T[] array) {
        NullChecks.checkParameter(array, "<this>");
        // Arrays of length 0 or 1 are left untouched. Longer ones need mutually Comparable
        // elements, or Arrays.sort throws ClassCastException.
        if (array.length > 1) {
            Arrays.sort(array);
        }
    }
}
