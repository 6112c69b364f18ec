/*
 * Rejects an empty boolean array and accepts null or any non-empty array. configure must run first
 * to build the message that getName returns.
 */
package com.huawei.allianceapp;

/**
 * 注释验证器，验证布尔数组不为空。
 */
public class NonEmptyBoolArrayRule implements AnnotationValidator<ValidatedAnnotation, boolean[]> {
    public String message;

    @Override
    public void configure(String fieldName, ValidatedAnnotation annotation) {
        this.message = MessageFormatter.formatNotEmptyMessage(annotation, fieldName);
    }

    @Override
    public String getName() {
        return message;
    }

    @Override
    public boolean isValid(boolean[] value) {
        return value == null || value.length > 0;
    }
}
