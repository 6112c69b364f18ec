package com.huawei.allianceapp;

/**
 * Null-safe collection checks (isEmpty, isNotEmpty, isArrayEmpty) of alliance.base's
 * CollectionUtils.
 */
public final class CollectionUtils extends com.huawei.alliance.base.utils.CollectionUtils {
    private CollectionUtils() {
    }
}
