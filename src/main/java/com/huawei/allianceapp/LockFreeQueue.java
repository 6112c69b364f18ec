/*
 * Lock-free queue built from a chain of LockFreeNode segments, where _cur points at the current
 * one and changes only by compare-and-set. Each operation delegates to the current node, and when
 * the node signals it can no longer serve the call, the loop advances _cur to next() and retries.
 * The first node has capacity 8 and receives the singleConsumer flag.
 */
package com.huawei.allianceapp;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E> {
    /**
     * The reflective updater gives atomic get and compareAndSet on the volatile _cur, and the
     * field name in the string must match the declared field.
     */
    public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
    private volatile Object _cur;

    public LockFreeQueue(boolean singleConsumer) {
        this._cur = new LockFreeNode(8, singleConsumer);
    }

    public final boolean addLast(E element) {
        while (true) {
            LockFreeNode cur = (LockFreeNode) CUR_UPDATER.get(this);
            int result = cur.addLast(element);
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                // Result 1 means this node cannot take the element, so the loop moves to the
                // successor and retries; a failed CAS means another thread has already moved _cur.
                CUR_UPDATER.compareAndSet(this, cur, cur.next());
            } else if (result == 2) {
                // Result 2 refuses the element, and false is returned.
                return false;
            }
        }
    }

    public final void close() {
        while (true) {
            LockFreeNode cur = (LockFreeNode) CUR_UPDATER.get(this);
            if (!cur.close()) {
                // Keeps advancing past nodes whose close returns false until one reports success.
                CUR_UPDATER.compareAndSet(this, cur, cur.next());
            } else {
                return;
            }
        }
    }

    public final int size() {
        // Counts only the current node's elements.
        return ((LockFreeNode) CUR_UPDATER.get(this)).size();
    }

    public final E removeFirstOrNull() {
        while (true) {
            LockFreeNode currentNode = (LockFreeNode) CUR_UPDATER.get(this);
            Object result = currentNode.removeFirstOrNull();
            // Any result other than the REMOVE_FROZEN marker is returned as the element, and a
            // frozen node is skipped by advancing _cur.
            if (result != LockFreeNode.REMOVE_FROZEN) {
                return (E) result;
            }
            CUR_UPDATER.compareAndSet(this, currentNode, currentNode.next());
        }
    }
}
