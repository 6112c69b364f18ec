package com.huawei.allianceapp;

import java.util.Collections;
import java.util.List;

/**
 * Type converters that AllianceDb_Impl lists for Converters: none.
 */
public final class ConvertersProvider {
    private ConvertersProvider() {
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
