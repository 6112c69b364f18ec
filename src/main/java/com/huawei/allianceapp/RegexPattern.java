/*
 * Field-only annotation kept at runtime so validators can read its regex through reflection.
 */
package com.huawei.allianceapp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 正则表达式校验
 *
 */
@ConstraintMarker
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface RegexPattern {
    String regex() default "";
}
