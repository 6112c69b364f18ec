/*
 * Null counts as empty in every check, so callers can test results without a separate null test.
 * The constructor is protected, so subclasses can add checks while unrelated classes outside the
 * package cannot create one.
 */
package com.huawei.alliance.base.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks of collections, maps and arrays.
 */
public class CollectionUtils {
    protected CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static <T> boolean isArrayEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
