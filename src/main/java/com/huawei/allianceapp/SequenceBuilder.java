/*
 * Builds iterators driven by a block that yields values into a YieldScope. buildIterator wires a
 * single BuilderIterator to the coroutine that CoroutineFactory creates for the block.
 * buildIterable calls buildIterator on each iterator() call, so each iteration gets its own
 * coroutine and iterator.
 */
package com.huawei.allianceapp;

import java.util.Iterator;

public class SequenceBuilder {
    public static final <T> Iterator<T> buildIterator(
            BinaryFunction<? super YieldScope<? super T>,
                    ? super CoroutineContinuation<? super UnitValue>, ? extends Object> block) {
        ParameterChecks.checkNotNull(block, "block");
        // the iterator serves as both the receiver and the completion of the coroutine
        BuilderIterator<T> iterator = new BuilderIterator<>();
        // The iterator holds the created continuation; nothing here runs the block.
        iterator.setContinuation(CoroutineFactory.create(block, iterator, iterator));
        return iterator;
    }

    public static <T> IterableSequence<T> buildIterable(BinaryFunction<? super YieldScope<? super T>,
            ? super CoroutineContinuation<? super UnitValue>, ? extends Object> block) {
        ParameterChecks.checkNotNull(block, "block");
        return new IterableSequence<T>() {
            @Override
            public Iterator<T> iterator() {
                // Each call builds a new iterator, so two loops over the same sequence do not
                // share progress.
                return SequenceBuilder.buildIterator(block);
            }
        };
    }
}
