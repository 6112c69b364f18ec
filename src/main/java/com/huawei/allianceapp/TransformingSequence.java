/*
 * Maps lazily: each call to iterator wraps a fresh iterator of the source and converts each
 * element only when it is read.
 */
package com.huawei.allianceapp;

import java.util.Iterator;

/**
 * A sequence which returns the results of applying the given transformation function to the underlying sequence
 */
public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final UnaryFunction<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence,
                                UnaryFunction<? super T, ? extends R> transformer) {

        Intrinsics.f(sequence, "sequence");
        Intrinsics.f(transformer, "transformer");

        // These unchecked casts hold because the fields are only read from and passed through,
        // matching the wildcard bounds.
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (UnaryFunction<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        return new Iterator<R>() {
            public final Iterator<T> sourceIterator = sequence.iterator();

            @Override
            public boolean hasNext() {
                return sourceIterator.hasNext();
            }

            @Override
            public R next() {
                // The transformer runs again on each traversal and results are not cached, e.g.
                // iterating twice calls it twice per element.
                return transformer.invoke(sourceIterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }

}
