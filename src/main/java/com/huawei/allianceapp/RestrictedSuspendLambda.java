/*
 * Base for suspend lambdas restricted to the empty coroutine context: the constructor rejects a
 * non-null completion carrying any other context, and getContext always reports the empty one.
 */
package com.huawei.allianceapp;

/**
 * Restrict suspension lamda
 */
public abstract class RestrictedSuspendLambda extends BaseContinuationImpl {

    public RestrictedSuspendLambda(Continuation<Object> completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
