/*
 * Checks that an object array's length lies within bounds taken from an IntRange2 annotation.
 * configure must run before isValid, because it fills the bounds and the failure message that
 * getName returns.
 */
package com.huawei.allianceapp;

/**
 * 注释验证器，验证数组长度。
 */
public class ArrayLengthRule implements AnnotationValidator<IntRange2, Object[]> {
    public String message;
    public int minLength;
    public int maxLength;

    @Override
    public void configure(String fieldName, IntRange2 annotation) throws ValidationException {
        RangeValidator.validateRange(annotation);
        this.minLength = annotation.min();
        this.maxLength = annotation.max();
        this.message = MessageFormatter.formatSizeMessage(annotation, fieldName);
    }

    @Override
    public String getName() {
        return message;
    }

    @Override
    public boolean isValid(Object[] value) {
        if (value == null) {
            return true;
        }

        int length = value.length;
        // Both bounds are inclusive, and a null array always passes. With min 1 and max 3, a
        // length of 3 passes and a length of 4 fails.
        return length >= minLength && length <= maxLength;
    }
}
