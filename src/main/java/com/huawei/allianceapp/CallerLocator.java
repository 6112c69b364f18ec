/*
 * Captures the current stack and asks StackTraceUtils for a caller frame.
 */
package com.huawei.allianceapp;

public final class CallerLocator {
    public final StackTraceElement locate() {
        return StackTraceUtils.findCaller(new Exception(), StackCallerMarker.class.getSimpleName());
    }
}
