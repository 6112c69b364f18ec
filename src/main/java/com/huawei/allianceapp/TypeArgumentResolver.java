/*
 * Reads the second type argument of a class's first directly implemented interface; if that
 * interface is raw, the cast throws ClassCastException.
 */
package com.huawei.allianceapp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeArgumentResolver {
    public static Type getValueType(Class<? extends AnnotationValidator<?, ?>> cls) {
        return ((ParameterizedType) cls.getGenericInterfaces()[0]).getActualTypeArguments()[1];
    }
}
