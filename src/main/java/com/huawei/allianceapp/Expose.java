package com.huawei.allianceapp;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Expose {
    /**
     * 序列化
     *
     * @return false or true
     */
    boolean serialize() default true;

    /**
     * 反序列化
     *
     * @return false or true
     */
    boolean deserialize() default true;
}
