/*
 * Passes a coroutine error to every registered ErrorHandler, then to ThrowableHelper, and finally
 * to the uncaught dispatcher. A handler that throws AbortSignal stops all reporting at once. Any
 * other handler failure is merged with the original error, dispatched, and the loop moves to the
 * next handler. Failures inside ThrowableHelper are swallowed.
 */
package com.huawei.allianceapp;

public final class ErrorReporter {
    public static final void reportError(CoroutineContext coroutineContext, Throwable throwable) {
        for (ErrorHandler errorHandler : ServiceRegistry.getServices()) {
            try {
                errorHandler.onError(coroutineContext, throwable);
            }
            catch (AbortSignal abortSignal) {
                return;
            }
            catch (Throwable throwable2) {
                Throwable throwable3 = CoroutineExceptionHelper.mergeExceptions(throwable, throwable2);
                ServiceRegistry.dispatchUncaught(throwable3);
            }
        }
        try {
            ThrowableHelper.handleException(throwable, new ContextCallback(coroutineContext));
        }
        catch (Throwable throwable2) {
            // ignored
        }
        ServiceRegistry.dispatchUncaught(throwable);
    }
}
