package com.huawei.alliance.base.utils.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * field annotation processor api
 *
 * @param <A> annotation type
 */
public interface IFieldAnnotationProcessor<A extends Annotation> {
    /**
     * parse a specific annotation of a field
     *
     * @param parser object being processed
     * @param field  json object's field
     * @param value  the field's annotation
     * @throws Exception parse error
     */
    void process(Object parser, Field field, A value) throws Exception;
}
