// Stand-in for the network SDK's bounded queue: holds at most a given number of elements, and
// adding to a full queue drops the oldest. With the dedup flag, adding an element already held
// moves it to the newest end instead of holding it twice (the recently used domains keep each
// domain once).
package com.huawei.hms.framework.common;

import java.util.Collection;
import java.util.LinkedList;

public class LimitQueue<E> extends LinkedList<E> {
    private final int limit;
    private final boolean dedup;

    public LimitQueue(int limit) {
        this(limit, false);
    }

    public LimitQueue(int limit, boolean dedup) {
        this.limit = limit;
        this.dedup = dedup;
    }

    @Override
    public synchronized boolean offer(E e) {
        if (dedup) {
            remove(e);
        }
        while (size() >= limit && super.pollFirst() != null) {
            // drop the oldest
        }
        return super.offerLast(e);
    }

    @Override
    public synchronized boolean add(E e) {
        return offer(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        boolean changed = false;
        for (E e : c) {
            changed |= offer(e);
        }
        return changed;
    }
}
