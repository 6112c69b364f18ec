package com.huawei.allianceapp;

/**
 * Provides access to the kotlin coroutine suspended marker in the java runtime
 * */
public class CoroutineSupport extends CoroutineBase {
    /**
     * Returns the shared suspended marker; compare results to it by identity.
     */
    public static Object getSuspendedMarker() {
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }
}
