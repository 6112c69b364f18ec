/*
 * Creates item predicates from a config that may be left out.
 */
package com.huawei.allianceapp;

public final class ItemPredicateFactory {

    public static ItemPredicate createItemPredicate$default(Config config, int i, Object obj) {
        // Bit 0 of the mask marks the config as omitted, so mask 1 discards the passed config and
        // uses null.
        if ((i & 1) != 0) {
            config = null;
        }
        return createItemPredicate(config);
    }

    public static final <T> ItemPredicate<T> createItemPredicate(Config config) {
        return new ItemPredicateImpl(config);
    }
}
