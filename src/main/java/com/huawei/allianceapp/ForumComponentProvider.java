/*
 * Supplies a ForumComponent through get, which always returns null, so callers must handle a null
 * result.
 */
package com.huawei.allianceapp;

public final class ForumComponentProvider {
    public static final ForumComponent get() {
        return null;
    }
}
