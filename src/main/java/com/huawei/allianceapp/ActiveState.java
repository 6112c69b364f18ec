/*
 * Shared singleton marker, exposed as INSTANCE, that prints itself as "Active".
 */
package com.huawei.allianceapp;

public final class ActiveState implements MarkerInterface {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public String toString() {
        return "Active";
    }
}
