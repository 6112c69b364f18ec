// Stand-in for the key framework's message helper of the validation annotations: the
// annotation's own message() when it has one, else a sentence naming the field and its bound.
package com.huawei.wisesecurity.kfs.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;

public final class StringUtil {
    private StringUtil() {
    }

    public static String buildNotEmptyMessage(Annotation constraint, String fieldName) {
        return message(constraint, fieldName + " must not be empty");
    }

    public static String buildMaxMessage(Annotation constraint, String fieldName) {
        return message(constraint, fieldName + " must be at most " + attribute(constraint, "value"));
    }

    public static String buildMinMessage(Annotation constraint, String fieldName) {
        return message(constraint, fieldName + " must be at least " + attribute(constraint, "value"));
    }

    private static String message(Annotation constraint, String fallback) {
        Object own = attribute(constraint, "message");
        return own instanceof String && !((String) own).isEmpty() ? (String) own : fallback;
    }

    private static Object attribute(Annotation constraint, String name) {
        try {
            return constraint.annotationType().getMethod(name).invoke(constraint);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }
}
