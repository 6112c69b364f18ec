package com.huawei.allianceapp;

import java.lang.annotation.Annotation;

/**
 * 注解处理驱动
 *
 * @param <A> 注解类型
 */
public interface AnnotationProcessorMapper<A extends Annotation>{

    /**
     * 通过 cls 处理返回的实现类
     *
     * @param cls 此次使用的类 class 类型
     * @return 处理注解的类
     */
    Class<? extends AnnotationValidator<A, ?>> getProcessorClass(Class<?> cls);
}
