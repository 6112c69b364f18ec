/*
 * Holds shared raw Function factories that ignore their input and return a new empty collection on
 * every call; getIdentityMapFactory hands out the identity-map one under generic types.
 */
package com.huawei.allianceapp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.function.Function;

public final class CollectionFactories {
    public static final Function listFactory = o -> {
        return new ArrayList();
    };
    public static final Function setFactory = o -> {
        return new HashSet();
    };
    public static final Function mapFactory = o -> {
        return new HashMap();
    };
    public static final Function identityMapFactory = o -> {
        return new IdentityHashMap();
    };

    /**
     * Returns the shared raw identityMapFactory through an unchecked conversion, so callers pick K
     * and V freely.
     */
    public static <T, K, V> Function<T, IdentityHashMap<K, V>> getIdentityMapFactory() {
        return identityMapFactory;
    }
}
