/*
 * Runtime-retained field annotation giving an allowed int range, by default 0 through
 * Integer.MAX_VALUE, plus an optional message.
 */
package com.huawei.allianceapp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注值整型范围
 *
 */
@ConstraintMarker
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IntRange2 {
    int min() default 0;

    int max() default 2147483647;

    String message() default "";
}
