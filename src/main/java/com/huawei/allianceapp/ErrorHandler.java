/*
 * Declares an error handler that is also a CoroutineContext element, with one shared Companion key
 * instance used to look it up in a context.
 */
package com.huawei.allianceapp;

import java.lang.reflect.InvocationTargetException;

public interface ErrorHandler extends CoroutineContext.ContextElement {
    public static final class Companion implements CoroutineContext.ContextKey<ErrorHandler> {
        public static final Companion INSTANCE = new Companion();
    }

    public static final Companion DEFAULT = Companion.INSTANCE;

    void onError(CoroutineContext context, Throwable throwable) throws IllegalAccessException, InvocationTargetException;
}
