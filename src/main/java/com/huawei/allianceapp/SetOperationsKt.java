package com.huawei.allianceapp;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetOperationsKt extends SetsBase {

    /**
     * Returns a set containing all elements of the original set except the given [element].
     */
    public static <T> Set<T> minusElement(Set<? extends T> set, T element) {
        ParameterChecks.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(MapSizes.mapCapacity(set.size()));
        // Only the first equal element is skipped; a set holds it at most once, and the order of
        // the others is kept.
        boolean removed = false;
        for (T item : set) {
            boolean keep = true;
            if (!removed && ParameterChecks.areEqual(item, element)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns a set containing all elements of the original set and then all elements of the given [elements] collection.
     */
    public static <T> Set<T> plusCollection(Set<? extends T> set, Iterable<? extends T> elements) {
        int size;
        ParameterChecks.checkNotNullParameter(set, "<this>");
        ParameterChecks.checkNotNullParameter(elements, "elements");
        // Capacity is the sum of both sizes when elements is a collection; otherwise it is twice
        // the set size.
        Number n = IterableSizes.collectionSizeOrNull(elements);
        if (n != null) {
            size = n.intValue() + set.size();
        } else {
            size = set.size() * 2;
        }
        LinkedHashSet result = new LinkedHashSet(MapSizes.mapCapacity(size));
        // The set's elements come first, then the new ones; duplicates are dropped, e.g. {1, 2}
        // plus [2, 3] gives {1, 2, 3}.
        result.addAll((Collection) set);
        MutableCollections.addAll(result, elements);
        return result;
    }

    /**
     * Returns a set containing all elements of the original set and then the given [element].
     */
    public static <T> Set<T> plusElement(Set<? extends T> set, T element) {
        ParameterChecks.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(MapSizes.mapCapacity(set.size() + 1));
        result.addAll((Collection) set);
        // If the element is already present, the result equals a copy of the set.
        result.add(element);
        return result;
    }
}
