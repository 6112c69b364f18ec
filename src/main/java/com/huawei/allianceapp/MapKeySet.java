/*
 * Presents the keys of a backing map as a Set whose reads and removals go straight to that map.
 * Lookups, size, emptiness and iteration delegate to the map, and clear and remove change it. add
 * and addAll always throw UnsupportedOperationException.
 */
package com.huawei.allianceapp;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet<E> extends q0<E> implements Set<E>, RequestMarker {
    public final t22<E, ?> backingMap;

    public MapKeySet(t22<E, ?> backing) {
        pq1.f(backing, "backing");
        this.backingMap = backing;
    }

    @Override
    public boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        pq1.f(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.backingMap.containsKey(element);
    }

    @Override
    public int getSize() {
        return this.backingMap.size();
    }

    @Override
    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return this.backingMap.keysIterator$kotlin_stdlib();
    }

    @Override
    public boolean remove(Object element) {
        return this.backingMap.removeKey$kotlin_stdlib((E)element);
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        pq1.f(elements, "elements");
        // The mutability check runs before the inherited bulk removal, so it applies even when the
        // given collection is empty.
        this.backingMap.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        pq1.f(elements, "elements");
        // Same ordering as removeAll: mutability is checked before any element is retained or
        // dropped.
        this.backingMap.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }
}
