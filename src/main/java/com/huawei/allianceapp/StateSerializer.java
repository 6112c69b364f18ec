/*
 * A generic interface that writes and reads a state value of type S against a w00 context.
 */
package com.huawei.allianceapp;

public interface StateSerializer<S> extends w00.b {
    void writeState(w00 coroutineContext, S state);

    S readState(w00 coroutineContext);
}
