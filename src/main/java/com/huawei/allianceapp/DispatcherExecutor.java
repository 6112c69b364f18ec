package com.huawei.allianceapp;

import java.util.concurrent.Executor;

/**
 * Executor that hands commands to a coroutine dispatcher, or runs them inline when no dispatch is needed.
 */
public final class DispatcherExecutor implements Executor {

    /**
     * The dispatcher field.
     */
    public CoroutineDispatcher dispatcher;

    /**
     * dispatcher must be set before the first call, or this throws NullPointerException. When no
     * dispatch is needed, the command runs on the caller's thread before execute returns.
     */
    @Override
    public void execute(Runnable command) {
        CoroutineDispatcher coroutineDispatcher = this.dispatcher;
        DispatchContext dispatchContext = DispatchContext.INSTANCE;
        // The same shared DispatchContext.INSTANCE is passed to both the check and the dispatch.
        if (coroutineDispatcher.isDispatchNeeded(dispatchContext)) {
            this.dispatcher.dispatch(dispatchContext, command);
        } else {
            command.run();
        }
    }

    @Override
    public String toString() {
        return dispatcher.toString();
    }
}
