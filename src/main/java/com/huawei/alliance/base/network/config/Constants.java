/*
 * Shared network constants: connect and read timeouts of 60*1000 = 60,000 ms (60 s), plus a
 * BASE_URL key string.
 */
package com.huawei.alliance.base.network.config;

/**
 * Alliance constant definition.
 *
 */

public interface Constants {
    int DEFAULT_CONNECT_TIMEOUT = 60*1000;
    int DEFAULT_READ_TIMEOUT = 60*1000;

    String BASE_URL = "BASE-URL";
}
