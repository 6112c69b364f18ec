/*
 * Builds short debug strings for objects, mainly continuations, by pairing a class name or
 * toString text with the identity hash in hex.
 */
package com.huawei.allianceapp;

public final class DebugStringsKt {


    public static final String simpleClassName(Object $this$simpleClassName) {
        return $this$simpleClassName.getClass().getSimpleName();
    }


    public static final String identityHexString(Object $this$identityHexString) {
        // Uses the identity hash, so an overridden hashCode does not change the result.
        return Integer.toHexString(System.identityHashCode($this$identityHexString));
    }


    public static final String safeToString(Continuation<?> continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        Object result;
        try {
            // If toString throws, the failure is captured instead of propagating, and the fallback
            // below uses the class name instead.
            result = Result.constructor_impl(continuation + "@" + identityHexString(continuation));
        } catch (Throwable th) {
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }

        if (Result.exceptionOrNull_impl(result) != null) {
            return continuation.getClass().getName() + "@" + identityHexString(continuation);
        }

        return (String) result;
    }
}
