package com.huawei.wisesecurity.kfs.validation.constrains.validator;

import java.lang.annotation.Annotation;

/**
 * Checks a field's value against one constraint annotation.
 *
 * @param <A> the constraint
 * @param <T> the field's type
 */
public interface KfsConstraintValidator<A extends Annotation, T> {
    /**
     * Takes the field name and the constraint's bounds and message.
     */
    void initialize(String fieldName, A constraintAnnotation);

    /**
     * The failure message, after initialize.
     */
    String getMessage();

    boolean isValid(T value);
}
