/*
 * Resets the filter, then collects the subject's stream elements that pass the filter's predicate
 * into a new ItemList.
 */
package com.huawei.allianceapp;

import java.util.stream.Collectors;

public class ListCollector {
    public static ItemList collectFiltered(Predicate2 filter, ElementNode subject) {
        filter.reset();
        return subject.stream().filter(filter.asPredicate(subject)).collect(Collectors.toCollection(ItemList::new));
    }
}
