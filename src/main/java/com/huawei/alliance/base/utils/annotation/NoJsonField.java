/*
 * Runtime-retained marker annotation without elements for fields; reflective code can only check
 * whether it is present.
 */
package com.huawei.alliance.base.utils.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface NoJsonField {
}
