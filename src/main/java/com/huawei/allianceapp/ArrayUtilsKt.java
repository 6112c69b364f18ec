/*
 * Gathers array helpers behind one static facade, and each method passes its arguments unchanged
 * to CollectionUtilsKt or ArraysKt and returns that result. Because nothing is checked here,
 * behaviour on null, empty or out-of-range input is whatever the target method does. The class
 * extends CollectionUtilsKt, yet each call names its target class explicitly.
 */
package com.huawei.allianceapp;

import java.io.IOException;
import java.util.List;

public final class ArrayUtilsKt extends CollectionUtilsKt {

    public static Integer maxOrNull(int[] array) {
        return CollectionUtilsKt.maxOrNull(array);
    }

    public static Integer minOrNull(int[] array) {
        return CollectionUtilsKt.minOrNull(array);
    }

    /**
     * The return type is a primitive char, so the callee cannot return null for an empty or
     * multi-element array; what it does in those cases is decided there.
     */
    public static char single(char[] array) {
        return CollectionUtilsKt.single(array);
    }

    public static Object singleOrNull(Object[] array) {
        return CollectionUtilsKt.singleOrNull(array);
    }

    public static List toList(Object[] array) {
        return CollectionUtilsKt.toList(array);
    }

    public static List toList(int[] array) {
        return CollectionUtilsKt.toList(array);
    }

    /**
     * Arguments reach ArraysKt.copyInto in the same order: source, destination, start index, end
     * index, then destination offset.
     */
    public static Object[] copyRangeInto(Object[] sourceArray, Object[] destinationArray, int startIndex, int endIndex, int dstOffset) {
       return ArraysKt.copyInto(sourceArray,destinationArray,startIndex,endIndex,dstOffset);
    }

    public static Object[] copyOfRange(Object[] original, int startIndex, int endIndex) {
        return ArraysKt.copyOfRange2(original,startIndex,endIndex);
    }

    public static List toListOfItems(Object[] array) {
        return ArraysKt.asList2(array);
    }

    public static Iterable asIterable(Object[] array) {
        return CollectionUtilsKt.asIterable(array);
    }

    public static List toMutableList(int[] array) {
        return CollectionUtilsKt.toMutableList(array);
    }

    public static List take(Object[] array, int count) {
        return CollectionUtilsKt.take(array, count);
    }

    public static List filterNotNull(Object[] array) {
        return CollectionUtilsKt.filterNotNull(array);
    }

    public static Object getOrNull(Object[] array, int index) {
        return CollectionUtilsKt.getOrNull(array, index);
    }

    /**
     * All nine arguments pass straight through to CollectionUtilsKt.joinToString, and its
     * IOException is declared here, so callers must catch or declare it.
     */
    public static String joinToStringWith(Object[] collection, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
                                        CharSequence truncated, UnaryFunction transform, int mask, Object marker) throws IOException {
        return CollectionUtilsKt.joinToString(collection,separator,prefix,postfix,limit,truncated,transform,mask,marker);
    }

    /**
     * The plus overloads are chosen by the static array type of the arguments, so plusInts and
     * plusLongs reach different ArraysKt methods even though both call plus.
     */
    public static Object[] plusItems(Object[] elements, Object[] other) {
        return ArraysKt.plus(elements,other);
    }

    public static float[] plusFloats(float[] elements, float[] other) {
        return ArraysKt.plus(elements,other);
    }
    public static long[] plusLongs(long[] elements, long[] other) {
        return ArraysKt.plus(elements,other);
    }

    public static boolean[] plusBooleans(boolean[] elements, boolean[] other) {
        return ArraysKt.plus(elements,other);
    }

    public static int[] plusInts(int[] elements, int[] other) {
        return ArraysKt.plus(elements,other);
    }
}
