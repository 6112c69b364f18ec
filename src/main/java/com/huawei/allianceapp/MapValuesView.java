/*
 * Exposes the values of a MapBuilder as a live Collection view. Reads, iteration, size and
 * removals go straight to the backing map, so a change on either side shows on the other. Adding
 * is refused because a value cannot be inserted without a key. Bulk removals first ask the backing
 * map to check that it is mutable, then use the superclass implementation.
 */
package com.huawei.allianceapp;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView<V> extends AbstractCollectionBase<V> implements Collection<V>, RequestMarker {
    public final MapBuilder<?, V> backingMap;

    @Override
    public boolean add(V v) {
        // Always throws. addAll also throws, even for an empty collection, once its null check
        // passes.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends V> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Clears the whole backing map, so keys go along with their values.
        this.backingMap.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.backingMap.containsValue(obj);
    }

    @Override
    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public Iterator<V> iterator() {
        return this.backingMap.valuesIterator$kotlin_stdlib();
    }

    @Override
    public boolean remove(Object obj) {
        // The cast to V is unchecked and erased at runtime, so any object reaches removeValue
        // unchanged.
        return this.backingMap.removeValue$kotlin_stdlib((V) obj);
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The check runs before super.removeAll, so it applies even when elements is empty and
        // nothing would be removed.
        this.backingMap.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backingMap.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }

    /**
     * Equals the backing map's entry count, because each entry gives one value, duplicate values
     * included.
     */
    @Override
    public int getSize() {
        return this.backingMap.size();
    }

    public MapValuesView(MapBuilder<?, V> backingMap) {
        Intrinsics.checkNotNullParameter(backingMap, "backing");
        this.backingMap = backingMap;
    }
}
