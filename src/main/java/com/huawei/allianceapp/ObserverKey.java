/*
 * Identifies one listener registration by its target object and listener info, with a volatile
 * active flag that starts true.
 */
package com.huawei.allianceapp;

/**
 * 观察键类
 *
 */
public final class ObserverKey {
    public final Object target;

    public final ListenerInfo listenerInfo;

    public volatile boolean active;

    public ObserverKey(Object target, ListenerInfo listenerInfo) {
        this.target = target;
        this.listenerInfo = listenerInfo;
        active = true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ObserverKey)) {
            return false;
        }

        ObserverKey other = (ObserverKey) o;
        // The target is compared by identity, so two equal but distinct target objects give
        // different keys; the listener info is compared with equals.
        return target == other.target && listenerInfo.equals(other.listenerInfo);
    }

    @Override
    public int hashCode() {
        return target.hashCode() + listenerInfo.signature.hashCode();
    }
}
