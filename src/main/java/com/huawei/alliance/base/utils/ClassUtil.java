package com.huawei.alliance.base.utils;

import com.huawei.alliance.base.log.AlianceAppLog;

import java.lang.reflect.InvocationTargetException;

/**
 * Reflection and conversion helpers.
 */
public final class ClassUtil {
    private ClassUtil() {
    }

    /**
     * Creates an instance through the no-argument constructor; null when that fails.
     */
    public static <T> T newInstance(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException
            | InvocationTargetException e) {
            AlianceAppLog.logWarning("ClassUtil", "newInstance " + e.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * A Number as long, or a decimal string parsed; 0 for anything else.
     */
    public static long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }
}
