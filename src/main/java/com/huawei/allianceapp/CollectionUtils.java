package com.huawei.allianceapp;

/**
 * The flat package's name for alliance.base's null-safe collection checks (isEmpty, isNotEmpty,
 * isArrayEmpty), which its callers reach through this class.
 */
public final class CollectionUtils extends com.huawei.alliance.base.utils.CollectionUtils {
    private CollectionUtils() {
    }
}
