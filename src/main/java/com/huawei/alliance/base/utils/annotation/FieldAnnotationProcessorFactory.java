/*
 * Picks a processor for a field annotation, creating a new one on every call.
 */
package com.huawei.alliance.base.utils.annotation;

import java.lang.annotation.Annotation;

public class FieldAnnotationProcessorFactory {
    /**
     * get field annotation processor
     *
     * @param annotation annotation
     * @return IFieldAnnotationProcessor
     */
    public static IFieldAnnotationProcessor getProcessor(Annotation annotation) {
        if (annotation instanceof ValueConstraint) {
            return new ValueConstraintProcessor();
        }
        // Any other annotation, or null, gives null, so callers must check the result.
        return null;
    }
}
