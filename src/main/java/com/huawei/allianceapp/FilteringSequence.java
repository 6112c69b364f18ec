/*
 * Lazily yields only those elements of a wrapped sequence whose predicate result equals sendWhen.
 * Each iterator() call makes a new FilteringIterator over a new underlying iterator. hasNext and
 * next share a one-item lookahead, so the predicate runs only as elements are requested, and each
 * element is tested once.
 */
package com.huawei.allianceapp;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A sequence that returns the elements of the underlying sequence
 * for which the predicate returns the same value as sendWhen.
 */
public final class FilteringSequence<T> implements Sequence<T> {
    public final Sequence<T> sequence;
    /**
     * True keeps matches and false keeps non-matches: over 1, 2, 3, 4 with an is-even predicate,
     * true yields 2, 4 and false yields 1, 3.
     */
    public final boolean sendWhen;
    /**
     * 判定方法
     */
    public final UnaryFunction<T, Boolean> predicate;

    public FilteringSequence(Sequence<? extends T> sequence, boolean sendWhen, UnaryFunction<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.sequence = (Sequence<T>) sequence;
        this.sendWhen = sendWhen;
        this.predicate = (UnaryFunction<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator() {
        /**
         * 实现过滤迭代器
         */
        final class FilteringIterator implements Iterator<T>, KMappedMarker {
            public T nextItem;
            /**
             * 底层迭代器
             */
            public final Iterator<T> iterator = FilteringSequence.this.sequence.iterator();

            /**
             * 状态  -1 未知，0 没有下一项，1 有下一项
             */
            public int state = -1;

            /**
             * Pulls from the underlying iterator until an element passes; rejected elements are
             * consumed and never seen again.
             */
            public final void calcNext(){
                /**
                 * 轮询查找下一项
                 */
                while (iterator.hasNext()){
                    T next = iterator.next();

                    /**
                     * 条件判定：判定结果与sendWhen一致
                     */
                    if (predicate.invoke(next) == sendWhen){
                        nextItem = next;
                        state = 1;
                        return;
                    }
                }
                /**
                 * 没有下一项
                 */
                state = 0;
            }
            @Override
            public boolean hasNext() {
                /**
                 * 状态未知时，计算下一项
                 */
                if (state == -1){
                    // Repeated hasNext calls do not advance, because once the state is 1 or 0 the
                    // lookahead is reused.
                    calcNext();
                }
                /**
                 * 根据状态判定是否有下一项
                 */
                return state == 1;
            }

            @Override
            public T next() {
                /**
                 * 计算下一项
                 */
                if (state == -1) {
                    calcNext();
                }
                // State 0 is never reset, so after exhaustion hasNext stays false and next keeps
                // throwing.
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                /**
                 * 重置next和默认状态
                 */
                T result = nextItem;
                // Clearing the item drops its reference, and resetting the state makes the next
                // call look further ahead.
                nextItem = null;
                state = -1;
                return result;
            }

            @Override
            public void remove() {
                /**
                 * 只读，不支持删除
                 */
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new FilteringIterator();
    }
}
