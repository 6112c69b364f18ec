/*
 * A validator is set up from an annotation and a string, exposes a name, and then tests values.
 */
package com.huawei.allianceapp;

import java.lang.annotation.Annotation;

public interface AnnotationValidator<A extends Annotation, T> {
    void applyAnnotation(String str, A annotation) throws ValidationException;

    String getName();

    boolean isValid(T value);
}
