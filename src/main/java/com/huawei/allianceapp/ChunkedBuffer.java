/*
 * Append-only store of elements in fixed-size Object arrays chained as a linked list: each array
 * has capacity element slots plus one extra last slot that points to the next array. add writes
 * into the tail array and links a fresh one once it is full, while tryConsume and forEachWhile
 * walk from head through those links and stop at the first null slot, which marks the end of
 * written data.
 */
package com.huawei.allianceapp;

/**
 * 分段追加的缓存，每段写满后链接到新的一段
 */
public class ChunkedBuffer<T> {

    public final int capacity;

    /**
     * Counts filled slots in the tail array only; when it reaches capacity, the next add starts a
     * new array.
     */
    public int size; // size of last array segment

    public final Object[] head;

    public Object[] tail;

    /**
     * 分段缓存
     *
     * @param capacity 每段大小
     */
    public ChunkedBuffer(int capacity) {
        this.capacity = capacity;
        head = new Object[capacity + 1];
        tail = head;
    }

    /**
     * 依次把元素交给consumer，返回是否已遇到终止通知
     */
    public <U> boolean tryConsume(Observer3<? super U> consumer) {
        Object[] head = this.head;
        while (true) {
            if (head == null) {
                return false;
            }
            int sp = capacity;
            int i=0;
            while (i<sp) {
                Object v = head[i];

                if (v == null) {
                    break;
                }

                if (NotificationSupport.acceptFull(v, consumer)) {
                    return true;
                }

                ++i;
            }

            head = (Object[]) head[sp];
        }
    }

    public void add(T t) {
        int s = size;
        int p = capacity;
        if (s == p) {
            // With capacity 2, adding a, b and c fills head[0] and head[1], then links a new
            // 3-slot array at head[2] and writes c at its slot 0, leaving size 1.
            Object[] n = new Object[p + 1];
            tail[p] = n;
            tail = n;
            s = 0;
        }
        tail[s] = t;
        size = s + 1;
    }

    /**
     * 遍历元素，直到predicate返回true
     *
     * @param predicate predicate
     */
    public void forEachWhile(ElementPredicate<? super T> predicate) {
        Object[] head = this.head;
        while (head != null) {
            int sp = capacity;
            int i=0;
            while (i<sp) {
                Object v = head[i];
                if (v == null) {
                    break;
                }

                if (predicate.test((T) v)) {
                    return;
                }

                ++i;
            }

            head = (Object[]) head[sp];
        }
    }

    /**
     * 设置第一个元素
     *
     * @param first first
     */
    public void setFirst(T first) {
        this.head[0] = first;
    }

    /**
     * Element test
     */
    public interface ElementPredicate<T> extends ValuePredicate<T> {

        @Override
        boolean test(T t);
    }
}
