// Stand-in for the performance monitoring SDK's session: an id and a start time; a session ends
// thirty minutes after it began, and getInstance starts a new one.
package com.huawei.agconnect.apms.util;

import java.util.UUID;

public final class Session {
    private static final long LIFETIME_MILLIS = 30L * 60L * 1000L;

    private final String sessionId = UUID.randomUUID().toString();
    private final long startTime = System.currentTimeMillis();

    private Session() {
    }

    public static Session getInstance() {
        return new Session();
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - startTime > LIFETIME_MILLIS;
    }
}
