/*
 * Abstract dispatcher that adds the Delay contract to MainDispatcher; timeout scheduling goes to
 * the Delay interface's shared helper, with this dispatcher as receiver.
 */
package com.huawei.allianceapp;

public abstract class AbstractDelayDispatcher extends MainDispatcher implements Delay {
    /**
     * The argument is ignored; this constructor only chains to the no-argument one.
     */
    public AbstractDelayDispatcher(PlaceholderClass placeholderClass) {
        this();
    }

    // delegates to the interface's default implementation
    @Override
    public Disposable2 invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, runnable, coroutineContext);
    }

    public AbstractDelayDispatcher() {
    }
}
