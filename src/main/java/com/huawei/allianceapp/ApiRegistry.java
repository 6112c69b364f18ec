/*
 * Registers two JavaScript bridge handlers in the "common" group, one for refresh_token and one
 * for login, when initialize runs.
 */
package com.huawei.allianceapp;

/**
 * ApiRegistry
 *
 */
public class ApiRegistry {
    /**
     * initialize
     */
    public static void initialize() {
        registerHandlers();
    }

    public static void registerHandlers() {
        JsBridgeRegistry.register("common", "refresh_token", new RefreshTokenJsBridge());

        JsBridgeRegistry.register("common", "login", new LoginJsBridge());
    }
}
