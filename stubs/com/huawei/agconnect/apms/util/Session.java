// Stand-in for the performance monitoring SDK's session: a start time; a session ends
// thirty minutes after it began, and getInstance starts a new one.
package com.huawei.agconnect.apms.util;

public final class Session {
    private static final long LIFETIME_MILLIS = 30L * 60L * 1000L;

    private final long startTime = System.currentTimeMillis();

    private Session() {
    }

    public static Session getInstance() {
        return new Session();
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - startTime > LIFETIME_MILLIS;
    }
}
