/*
 * Static helpers around a Config looked up under Config.KEY in a CoroutineContext: checking that
 * it is active, cancelling it, and creating a Page2 from it. When the context holds no Config,
 * cancel and ensureActive do nothing. The Default variants clear their argument when bit 0 of the
 * mask is set and ignore the Object parameter.
 */
package com.huawei.allianceapp;

import java.util.concurrent.CancellationException;

/**
 * Job helper functions.
 */
public final class JobHelpersKt {
    public static final void ensureActive(Config config) {
        if (!config.isActive()) {
            // Throws the Config's own cancellation exception rather than creating a new one.
            throw config.getCancellationException();
        }
    }

    public static final Page2 job(Config config) {
        return new RootNodeCheck(config);
    }

    /**
     * Default-argument variant: bit 0 of the mask drops the given parent.
     */
    public static Page2 jobDefault(Config config, int i, Object obj) {
        if ((i & 1) != 0) {
            config = null;
        }
        return job(config);
    }

    public static final void cancel(CoroutineContext coroutineContext, CancellationException cancellationException) {
        Config config = coroutineContext.get(Config.KEY);
        if (config != null) {
            config.cancel(cancellationException);
        }
    }

    /**
     * Default-argument variant: bit 0 of the mask drops the given cause.
     */
    public static void cancelDefault(CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
        if ((i & 1) != 0) {
            cancellationException = null;
        }
        cancel(coroutineContext, cancellationException);
    }

    public static final void ensureActive(CoroutineContext coroutineContext) {
        Config config = coroutineContext.get(Config.KEY);
        if (config != null) {
            ensureActive(config);
        }
    }
}
