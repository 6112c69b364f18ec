/*
 * Returns the value stored for a key and throws NoSuchElementException when the key is absent;
 * ExtMap instances are answered by their own getWithDefault instead.
 */
package com.huawei.allianceapp;

import java.util.Map;
import java.util.NoSuchElementException;

public class MapUtils {
    public static final <K, V> V getValue(Map<K, ? extends V> map, K key) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        if (map instanceof ExtMap)
            return (V)((ExtMap)map).getWithDefault(key);
        V returnedValue = map.get(key);
        // containsKey is consulted only when get returns null, so a key present with a null value
        // returns null rather than throwing.
        if (returnedValue == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return returnedValue;
    }
}
