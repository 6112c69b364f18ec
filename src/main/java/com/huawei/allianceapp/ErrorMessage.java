/*
 * A field annotation kept at runtime and marked as a constraint; it carries a message that
 * defaults to an empty string.
 */
package com.huawei.allianceapp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ConstraintMarker
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ErrorMessage {
    String message() default "";
}
