/*
 * Checks that a long array's length lies between an IntRange2 annotation's min and max, inclusive.
 * initialize must run first: it validates the annotation, copies the bounds and builds the message
 * that getName returns. Null arrays pass.
 */
package com.huawei.allianceapp;

public class LengthRangeValidator implements AnnotationValidator<IntRange2, long[]> {
    public int min;
    public int max;
    public String message;

    @Override
    public String getName() {
        return message;
    }

    @Override
    public void initialize(String name, IntRange2 annotation) throws ValidationException {
        RangeValidator.validateRange(annotation);
        min = annotation.min();
        max = annotation.max();
        message = ValidationMessages.rangeMessage(annotation, name);

    }

    @Override
    public boolean isValid(long[] value) {
        if (value == null) {
            return true;
        }
        int length = value.length;
        // With min 2 and max 4, lengths 2 to 4 pass while 1 and 5 fail. Before initialize both
        // bounds are 0, so only an empty array passes.
        return !(length < min || length > max);
    }
}
