package com.huawei.allianceapp;

/**
 * Creates sessions for an {@link EventBusManager}.
 */
public interface ChannelHandler {
    /**
     * Create session
     *
     * @param eventBusManager {@link EventBusManager}
     * @return session
     */
    SessionResult createSession(EventBusManager eventBusManager);

    /**
     * if the Channel is ready for session.
     *
     * @return true or false
     */
    boolean isReady();
}
