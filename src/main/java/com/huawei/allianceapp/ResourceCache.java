/*
 * Static map of byte arrays keyed by string, shared through a ConcurrentHashMap.
 */
package com.huawei.allianceapp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceCache {
    public static Map<String, byte[]> entries = new ConcurrentHashMap<>();
}
