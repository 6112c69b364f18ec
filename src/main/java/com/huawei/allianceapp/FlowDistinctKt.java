/*
 * Builds flows that drop consecutive duplicates. By default the key is the element itself and keys
 * are compared with equality, and a flow that is already distinct in the same way is not wrapped
 * again.
 */
package com.huawei.allianceapp;

public final class FlowDistinctKt {
    public static final UnaryFunction<Object, Object> IDENTITY = IdentityFunction.INSTANCE;
    public static final BinaryFunction<Object, Object, Boolean> EQUALS = EqualsFunction.INSTANCE;

    public static final <T> Flow2<T> distinctUntilChanged(Flow2<? extends T> flow) {
        // A SharingScope flow is returned as it is, with no distinct wrapper.
        return flow instanceof SharingScope ? (Flow2<T>) flow : distinctUntilChangedBy(flow, IDENTITY, EQUALS);
    }

    public static final <T> Flow2<T> distinctUntilChangedBy(Flow2<? extends T> flow, UnaryFunction<? super T, ? extends Object> unaryFunction, BinaryFunction<Object, Object, Boolean> binaryFunction) {
        if (flow instanceof DistinctFlow) {
            DistinctFlow distinctFlow = (DistinctFlow) flow;
            // Compares by reference: a flow is reused only when it has the very same selector and
            // equivalence objects, so repeated calls with the shared defaults wrap it once.
            if (distinctFlow.keySelector == unaryFunction && distinctFlow.keyEquivalence == binaryFunction) {
                return (Flow2<T>) flow;
            }
        }
        return new DistinctFlow(flow, unaryFunction, binaryFunction);
    }
}
