/*
 * Hands out PermissionMapper objects through one shared provider, created on first use of its
 * holder class; each get builds a new mapper.
 */
package com.huawei.allianceapp;

public final class HelperProvider implements Provider {

    public static final class InstanceHolder {
        public static final HelperProvider INSTANCE = new HelperProvider();
    }

    public static HelperProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PermissionMapper createHelper() {
        return new PermissionMapper();
    }

    @Override
    public PermissionMapper get() {
        return createHelper();
    }
}
