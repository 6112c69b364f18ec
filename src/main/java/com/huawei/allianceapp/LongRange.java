/*
 * Runtime-retained field annotation giving a long range; max has no default, so every use must set
 * it.
 */
package com.huawei.allianceapp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注值Long类型范围
 *
 */
@ConstraintMarker
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LongRange {
    long min() default 0L;

    long max();
}
