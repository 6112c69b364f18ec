package com.huawei.alliance.base.utils.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used to mark the data entity class,<br>
 * You need to parse the json file with JsonParser to mark the String type<br>
 *
 */
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface JsonField {
    /**
     * Value
     *
     * @return The value is the data entity field name
     * in String type that needs to be parsed.<br>
     */
    String value() default "";
}
